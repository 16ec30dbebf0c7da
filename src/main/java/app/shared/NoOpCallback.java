/*
 * Final class with no members, exposing a single shared INSTANCE that carries no state.
 */
package app.shared;

public final class NoOpCallback {
  public static final NoOpCallback INSTANCE = new NoOpCallback();
}
