/*
 * Adds no members, so implementing it means implementing exactly PresenterView's contract.
 */
package app.mvvm;

import app.mvp.base.PresenterView;

public interface ViewContract extends PresenterView {
}
