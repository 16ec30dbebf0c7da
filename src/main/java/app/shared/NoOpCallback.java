package app.shared;

import b.l.a.b.b.d.b_2;

/**
 * Shared stateless instance; use INSTANCE rather than new objects.
 */
public final class NoOpCallback implements b_2 {
  public static final NoOpCallback INSTANCE = new NoOpCallback();
}
