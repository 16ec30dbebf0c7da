/*
 * Concrete binding for the video player layout. The static map gives mapBindings the slot of each
 * view found by id (slots 3 to 8); slots 0 to 2, for the root and the two image views, are not in
 * the map. The constructor casts the slots to typed views, creates two PlayerClickListener
 * instances with source ids 1 and 2, and schedules a rebind. executeBindings then attaches the
 * listeners when dirty bit 2 is set.
 */
package app.video.binding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.video.listener.PlayerClickListener;
import app.ui.video.VideoFragment;

import com.branelor.basic_core.R;

public class VideoPlayerBindingImpl extends VideoPlayerBinding implements PlayerClickListener.PlayerActions {
    public static final SparseIntArray viewIdsMap;
    /**
     * Bit 1 marks a presenter change and bit 2 the one-time listener setup; zero means nothing is
     * pending.
     */
    public long mDirtyFlags;
    public final RelativeLayout rootView;
    public final View.OnClickListener playClickListener;
    public final View.OnClickListener pauseClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdsMap = sparseIntArray;
        sparseIntArray.put(R.id.rl_all, 3);
        viewIdsMap.put(R.id.surfaceView, 4);
        viewIdsMap.put(R.id.ll_control, 5);
        viewIdsMap.put(R.id.tv_start_time, 6);
        viewIdsMap.put(R.id.sb_progress, 7);
        viewIdsMap.put(R.id.tv_end_time, 8);

    }

    public VideoPlayerBindingImpl(DataBindingComponent component, View rootView) {
        // 9 is the slot count, covering indexes 0 to 8 used by the constructor below.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 9, viewIdsMap));
    }

    private VideoPlayerBindingImpl(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (LinearLayout) bindings[5],
                (RelativeLayout) bindings[3],
                (SeekBar) bindings[7],
                (SurfaceView) bindings[4],
                (TextView) bindings[8],
                (TextView) bindings[6]);
        // Every bit is set briefly here, and the value is replaced by 2 below.
        this.mDirtyFlags = -1;
        // Clearing the tags removes the layout's binding tags from these views once they have been
        // mapped.
        this.pauseOverlay.setTag(null);
        this.playButton.setTag(null);
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        // Tags the root with this binding so the data-binding library can find the binding from
        // the view.
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // 1 and 2 are the source ids PlayerClickListener uses to choose the overlay or the
        // play-button action.
        this.playClickListener = new PlayerClickListener(this, 1);
        this.pauseClickListener = new PlayerClickListener(this, 2);
        synchronized (this) {
            // Bit 2 makes the first executeBindings attach the click listeners.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is still set.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a bit set during the rebind
            // starts a new pending pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {
            // The overlay gets source 1, which always starts playback, and the play button gets
            // source 2, which toggles.
            this.pauseOverlay.setOnClickListener(this.playClickListener);
            this.playButton.setOnClickListener(this.pauseClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are bound, so field changes never trigger a rebind.
        return false;
    }

    @Override // app.video.binding.VideoPlayerBinding
    public void setPresenter(VideoFragment.PlaybackControls controls) {
        this.presenter = controls;
        synchronized (this) {
            // Sets the presenter bit, which executeBindings() ignores; the value is read directly when a
            // click happens.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

}
