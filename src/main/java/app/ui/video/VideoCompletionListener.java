/*
 * When playback reaches the end, the fragment returns to its paused look: the play icon and the
 * pause overlay, the same state onPause sets.
 */
package app.ui.video;

import android.media.MediaPlayer;
import android.view.View;

import com.branelor.basic_core.R;

public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    public final VideoFragment owner;

    public VideoCompletionListener(final VideoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        owner.binding.playButton.setImageResource(R.mipmap.ic_video_play);
        owner.binding.pauseOverlay.setVisibility(View.VISIBLE);
    }
}
