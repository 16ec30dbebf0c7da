package app.resume.edit.listener;

import android.view.MotionEvent;
import android.view.View;

import com.branelor.worker.module.resume.activity.ResumeEditOneActivity;

/**
 * Keeps a parent container from stealing the gesture while a finger is on this view, then releases
 * it when the finger lifts.
 */
public final class ScrollConflictTouchListener implements View.OnTouchListener {

    public static final ScrollConflictTouchListener INSTANCE = new ScrollConflictTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // ACTION_DOWN and ACTION_MOVE both keep the parent from intercepting.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Interception is allowed again only here, so a cancelled gesture
        // leaves it disabled.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            view.getParent().requestDisallowInterceptTouchEvent(false);
        }
        // Returning false lets the view still handle the touch itself.
        return false;
    }
}
