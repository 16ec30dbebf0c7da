/*
 * Shows one image from the "url" argument in a zoomable PhotoView loaded by Glide. A long press
 * opens a save dialog through SaveImageLongClickListener, and a tap closes the hosting activity
 * through CloseClickListener.
 */
package app.ui.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.branelor.basic_core.R;

public class ImageFragment extends Fragment {
    public String url;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            // url stays null when the fragment was created without arguments.
            url = getArguments().getString("url");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_img, viewGroup, false);
        PhotoView photoView = view.findViewById(R.id.photoview);
        // Loads against the activity, so requireActivity() throws if this runs while the fragment
        // is detached.
        Glide.with(this.requireActivity()).load(this.url).into(photoView);
        photoView.setOnLongClickListener(new SaveImageLongClickListener(this));
        photoView.setOnClickListener(new CloseClickListener(this));
        return view;
    }

}
