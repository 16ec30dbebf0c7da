/*
 * Shows each observed list in the display screen's tag flow layout, building a new
 * ResumeTagAdapter over it on every change.
 */
package app.resume.edit.listener;

import app.databinding.ResumeDisplayBinding;
import com.branelor.worker.module.resume.activity.ResumeDisplayActivity;
import androidx.lifecycle.Observer;

import java.util.List;

public final class ResumeDisplayListObserver implements Observer {

    public final ResumeDisplayActivity activity;

    public ResumeDisplayListObserver(ResumeDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        // The value is cast unchecked, and this list is handed to the adapter.
        List list = (List) value;
        ((ResumeDisplayBinding) activity.binding).tagFlowLayout.setAdapter(new ResumeTagAdapter(list, activity));
    }
}
