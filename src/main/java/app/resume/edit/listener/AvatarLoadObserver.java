/*
 * Loads an image from each observed URL value into the display screen's picture view with Glide,
 * applying RoundCornerTransform built from 5 dp converted to pixels by SmartUtil.
 */
package app.resume.edit.listener;

import app.databinding.ResumeDisplayBinding;
import app.image.RoundCornerTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.branelor.worker.module.resume.activity.ResumeDisplayActivity;
import androidx.lifecycle.Observer;
import com.scwang.smart.refresh.layout.util.SmartUtil;

public final class AvatarLoadObserver implements Observer {

    public final ResumeDisplayActivity activity;

    public AvatarLoadObserver(ResumeDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        // The value is cast unchecked to String.
        String url = (String) value;
        // Passing the activity ties the request to that activity's lifecycle, so Glide stops it
        // when the activity is destroyed.
        RequestBuilder requestBuilder = Glide.with(activity).asDrawable();
        requestBuilder = requestBuilder.load(url);
        ((RequestBuilder) requestBuilder.transform(new RoundCornerTransform(SmartUtil.dp2px(5.0f)))).into(((ResumeDisplayBinding) activity.binding).picImage);
    }
}
