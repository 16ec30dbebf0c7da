package app.shared;

import b.l.a.b.b.d.c_2;

/**
 * Shared stateless instance; use INSTANCE rather than new objects.
 */
public final class NoOpListener implements c_2 {
  public static final NoOpListener INSTANCE = new NoOpListener();
}
