/*
 * Shared click handler for the video player's two controls, told apart by sourceId. Both read the
 * presenter from the binding at click time and do nothing while it is null. Source 1 starts
 * playback through VideoFragment.startPlayback. Source 2 pauses a playing MediaPlayer, removes
 * pending message 1 from the progress handler, and shows the play icon and the pause overlay;
 * otherwise it starts playback.
 */
package app.video.listener;

import android.media.MediaPlayer;
import android.view.View;

import app.video.binding.VideoPlayerBinding;
import app.video.binding.VideoPlayerBindingImpl;
import app.ui.video.VideoFragment;

import com.branelor.basic_core.R;

public final class PlayerClickListener implements View.OnClickListener {
    public final PlayerActions listener;
    public final int sourceId;

    public PlayerClickListener(PlayerActions actions, int sourceId) {
        this.listener = actions;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // The cast assumes the listener is a VideoPlayerBindingImpl; any other PlayerActions
        // implementation throws ClassCastException.
        VideoPlayerBinding binding = (VideoPlayerBindingImpl) listener;
        // 1: overlay clicked, 2: play/pause button clicked
        if (sourceId != 1) {
            if (sourceId == 2) {
                VideoFragment.PlaybackControls controls = binding.presenter;
                if (controls != null) {
                    MediaPlayer player = controls.fragment.player;
                    // With a null player, source 2 does nothing, unlike source 1, which calls
                    // startPlayback regardless.
                    if (player != null) {
                        if (player.isPlaying()) {
                            controls.fragment.player.pause();
                            // Drops any queued message with what = 1 from progressHandler.
                            controls.fragment.progressHandler.removeMessages(1);
                            controls.fragment.binding.playButton.setImageResource(R.mipmap.ic_video_play);
                            controls.fragment.binding.pauseOverlay.setVisibility(View.VISIBLE);
                        } else {
                            VideoFragment.startPlayback(controls.fragment);
                        }
                    }
                }
            }
        } else {
            VideoFragment.PlaybackControls controls = binding.presenter;
            if (controls != null) {
                VideoFragment.startPlayback(controls.fragment);
            }
        }
    }

    /**
     * Empty type that VideoPlayerBindingImpl implements so it can be passed in as the listener.
     */
    public interface PlayerActions {
    }
}
