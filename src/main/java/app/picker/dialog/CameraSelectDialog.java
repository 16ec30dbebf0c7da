/*
 * Shows a full-width, bottom-anchored sheet with photo, video and cancel rows, forwards the choice
 * to callback, and closes itself after any tap. The lifecycle order matters. onCreateView removes
 * the title and background before the layout is inflated. onViewCreated binds all three rows to
 * this class's onClick. onStart sizes and places the window only after the dialog is shown. show
 * is replaced so that it commits with state loss allowed.
 */
package app.picker.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.R;
import com.luck.picture.lib.listener.OnItemClickListener;

import app.util.AppUtils;

/**
 * Bottom sheet that lets the user pick photo or video capture; the callback is cast to
 * PictureSelectorActivity, so any other OnItemClickListener implementation throws ClassCastException.
 */
public class CameraSelectDialog extends DialogFragment implements View.OnClickListener {
    public TextView photo_tv;
    public TextView video_tv;
    public TextView cancel_tv;
    /**
     * Assigned by the caller before showing. When it is null, every tap only dismisses the dialog.
     */
    public OnItemClickListener callback;

    @Override
    public void onClick(View v) {
        // The cancel row matches neither id, so it falls straight through to the dismissal.
        int id = v.getId();
        if (callback != null) {
            if (id == R.id.picture_tv_photo) {
                ((PictureSelectorActivity) callback).startOpenCamera();
            }
            if (id == R.id.picture_tv_video) {
                ((PictureSelectorActivity) callback).startOpenCameraVideo();
            }
        }
        // Allowing state loss avoids an IllegalStateException when the tap lands after the host
        // has saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            // A window feature must be requested before the dialog's content view is set, which is
            // why this happens before inflating.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (getDialog().getWindow() != null) {
                // A transparent window background lets the layout's own shape show instead of the
                // default dialog frame.
                getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
        }

        return inflater.inflate(R.layout.picture_dialog_camera_selected, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The window is configured after super.onStart, which shows the dialog; done earlier, the
        // layout and gravity could be overridden. The height wraps the content.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(AppUtils.screenWidth(getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.PictureThemeDialogFragmentAnim);
            }
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        photo_tv = view.findViewById(R.id.picture_tv_photo);
        video_tv = view.findViewById(R.id.picture_tv_video);
        cancel_tv = view.findViewById(R.id.picture_tv_cancel);
        // All three rows share one listener, and onClick tells them apart by view id.
        video_tv.setOnClickListener(this);
        photo_tv.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // Replaces the base show so the commit uses commitAllowingStateLoss, which lets the dialog
        // be shown after the host has saved its state without throwing.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(this, tag);
        fragmentTransaction.commitAllowingStateLoss();
    }
}
