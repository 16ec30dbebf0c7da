package app.video.binding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.video.VideoFragment;

/**
 * Generated data-binding base for the video player layout, exposing its views and the bound
 * presenter.
 */
public abstract class VideoPlayerBinding extends ViewDataBinding {
    /**
     * Written by setPresenter; the click handlers read it and skip the action while it is null.
     */
    public VideoFragment.PlaybackControls presenter;
    public final ImageView pauseOverlay;
    public final ImageView playButton;
    public final RelativeLayout rootLayout;
    public final SeekBar progressBar;

    /**
     * The LinearLayout argument is accepted but never stored in a field.
     */
    public VideoPlayerBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, RelativeLayout relativeLayout, SeekBar seekBar, SurfaceView surfaceView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.pauseOverlay = imageView;
        this.playButton = imageView2;
        this.rootLayout = relativeLayout;
        this.progressBar = seekBar;
        this.videoSurface = surfaceView;
        this.endTimeText = textView;
        this.startTimeText = textView2;
    }

    /**
     * The implementation must store the controls and mark the binding dirty so listeners get
     * attached.
     */
    public abstract void setPresenter(VideoFragment.PlaybackControls playbackControls);


    public final SurfaceView videoSurface;
    public final TextView endTimeText;

    public final TextView startTimeText;
}
