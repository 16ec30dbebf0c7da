/*
 * Final utility class exposing a static attach entry point for a PresenterView.
 */
package app.mvp.base;

public final class PresenterBinder {

    public static void attach(final PresenterView view) {
    }

}
