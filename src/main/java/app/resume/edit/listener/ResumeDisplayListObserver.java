package app.resume.edit.listener;

import app.databinding.ResumeDisplayBinding;
import com.branelor.worker.module.resume.activity.ResumeDisplayActivity;
import e.q.p;

import java.util.List;

/**
 * Sets the tag list delivered by the observed value as the adapter of the display screen's tag
 * flow layout, replacing any previous adapter.
 */
public final class ResumeDisplayListObserver implements p {

    public final ResumeDisplayActivity activity;

    public ResumeDisplayListObserver(ResumeDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void d(Object value) {
        ResumeDisplayActivity activity = this.activity;
        // The value must be a List; any other type fails this cast.
        List list = (List) value;
        int initialValue = ResumeDisplayActivity.initialValue;
        ((ResumeDisplayBinding) activity.binding).tagFlowLayout.setAdapter(new ResumeTagAdapter(list, activity));
    }
}
