package app.resume.edit.listener;

import app.databinding.ResumeDisplayBinding;
import app.image.RoundCornerTransform;
import b.f.a.c_2;
import b.f.a.f_2;
import com.branelor.basic_core.ui.activity.mvvm.BaseDataBindingActivity;
import com.branelor.worker.module.resume.activity.ResumeDisplayActivity;
import e.q.p;
import com.scwang.smart.refresh.layout.util.SmartUtil;

public final class AvatarLoadObserver implements p {

    public final ResumeDisplayActivity activity;

    public AvatarLoadObserver(ResumeDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void d(Object value) {
        BaseDataBindingActivity activity = this.activity;
        // The value must be a String; it becomes the image request's source.
        String url = (String) value;
        int initialValue = ResumeDisplayActivity.initialValue;
        // Loads the observed URL into the avatar image with rounded corners of radius five,
        // converted by the helper before use.
        f_2 requestBuilder = c_2.g(activity).m();
        requestBuilder.J = url;
        requestBuilder.M = true;
        ((f_2) requestBuilder.p(new RoundCornerTransform(SmartUtil.dp2px(5.0f)), true)).x(((ResumeDisplayBinding) activity.binding).picImage);
    }
}
