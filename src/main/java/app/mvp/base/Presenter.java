/*
 * Marker interface for presenters, typed by their PresenterView; it declares no methods.
 */
package app.mvp.base;

public interface Presenter <V extends PresenterView> {
}
