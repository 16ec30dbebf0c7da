package app.ui.video;

import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Starts loading the video once the surface exists, since the player needs a display first.
 */
public class VideoSurfaceCallback implements SurfaceHolder.Callback {

    public final VideoFragment owner;

    public VideoSurfaceCallback(final VideoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        owner.player.setDisplay(surfaceHolder);
        try {
            owner.player.setDataSource(owner.videoUrl);
            owner.player.setLooping(false);
            // The prepared listener is set after prepareAsync; preparation finishing calls it back
            // on a later event.
            owner.player.prepareAsync();
            owner.player.setOnPreparedListener(new VideoPreparedListener(owner));
        } catch (IOException | IllegalStateException e) {
            // A surface made again (the user left and came back) finds the player already holding
            // its source; it keeps it and only takes the new display.
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }
}
