/*
 * Memberless final class whose only use is the shared INSTANCE reference.
 */
package app.shared;

public final class NoOpListener {
  public static final NoOpListener INSTANCE = new NoOpListener();
}
