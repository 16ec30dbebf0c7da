/*
 * Data-binding base for the video player layout. It holds final references to the overlay, play
 * button, root, seek bar, surface and both time labels. It also holds a mutable presenter of type
 * VideoFragment.PlaybackControls, which click handlers read. VideoPlayerBindingImpl supplies the
 * views from the inflated layout and implements setPresenter.
 */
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

public abstract class VideoPlayerBinding extends ViewDataBinding {
    /**
     * Read at click time by PlayerClickListener; it stays null until setPresenter runs, and clicks
     * then do nothing.
     */
    public VideoFragment.PlaybackControls presenter;
    public final ImageView pauseOverlay;
    public final ImageView playButton;
    public final RelativeLayout rootLayout;
    public final SeekBar progressBar;

    public VideoPlayerBinding(Object bindingComponent, View root, int localFieldCount, ImageView pauseOverlay, ImageView playButton, LinearLayout controlLayout, RelativeLayout rootLayout, SeekBar progressBar, SurfaceView videoSurface, TextView endTimeText, TextView startTimeText) {
        super(bindingComponent, root, localFieldCount);
        this.pauseOverlay = pauseOverlay;
        this.playButton = playButton;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.videoSurface = videoSurface;
        this.endTimeText = endTimeText;
        this.startTimeText = startTimeText;
    }

    /**
     * The implementation stores the controls, sets a dirty bit and schedules a rebind.
     */
    public abstract void setPresenter(VideoFragment.PlaybackControls playbackControls);


    public final SurfaceView videoSurface;
    public final TextView endTimeText;

    public final TextView startTimeText;
}
