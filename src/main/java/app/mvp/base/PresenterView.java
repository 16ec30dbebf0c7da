/*
 * View-side contract for presenters, with one refresh() method to implement.
 */
package app.mvp.base;

public interface PresenterView {

    void refresh();

}
