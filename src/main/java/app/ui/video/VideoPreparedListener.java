/*
 * Runs once the player has prepared. It fills in times and starts the ticker through
 * startPlayback, hides the loading dialog, then pauses again, so the video opens paused with its
 * first frame and duration shown.
 */
package app.ui.video;

import android.media.MediaPlayer;
import android.view.View;

import com.branelor.basic_core.R;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public final VideoFragment owner;

    public VideoPreparedListener(final VideoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        VideoFragment.startPlayback(owner);
        if (owner.loadingDialog != null && owner.loadingDialog.isShowing()) {
            owner.loadingDialog.dismiss();
        }
        // Undoes the start from startPlayback by pausing and stopping the ticker, which leaves the
        // same state as onPause.
        if (owner.player != null && owner.player.isPlaying()) {
            owner.player.pause();
            owner.progressHandler.removeMessages(1);
            owner.binding.playButton.setImageResource(R.mipmap.ic_video_play);
            owner.binding.pauseOverlay.setVisibility(View.VISIBLE);
        }
    }
}
