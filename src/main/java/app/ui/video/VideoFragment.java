/*
 * Plays the video from the "url" argument on a SurfaceView with a MediaPlayer. onViewCreated
 * creates the player and hooks up listeners. VideoSurfaceCallback sets the source and prepares it,
 * and VideoPreparedListener fills in times and leaves it paused. progressHandler ticks the time
 * label and bar while playing, and onPause, completion and onDestroyView stop or reset the player.
 * skipSave and loadingDialog are shared with the long-press, dismiss and prepared listeners.
 */
package app.ui.video;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dialog.RequestDialog;
import app.mvvm.BaseViewModel;
import app.ui.base.ViewBindingFragment;
import app.video.binding.VideoPlayerBinding;

import com.branelor.basic_core.R;
import com.blankj.utilcode.util.BarUtils;

public class VideoFragment extends ViewBindingFragment<BaseViewModel<?>, VideoPlayerBinding> {

    public String videoUrl;
    public MediaPlayer player;

    /**
     * Set by SaveVideoLongClickListener before it opens the save dialog; onResume reads it and
     * clears it.
     */
    public boolean skipSave = false;
    /**
     * Created by each onResume that gets past its checks, and dismissed by DismissDialogRunnable
     * or VideoPreparedListener, whichever finds it still showing first.
     */
    public RequestDialog loadingDialog = null;

    public class PlaybackControls {
        /**
         * The binding receives this as its presenter, so the layout can reach the fragment through
         * this field.
         */
        public final VideoFragment fragment = VideoFragment.this;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fills the parent but starts below the status bar, so the video and controls are not
        // drawn under it.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.topMargin = BarUtils.getStatusBarHeight();
        binding.rootLayout.setLayoutParams(lp);

        //设置滑动进度条监听事件
        disableSeekTouch();

        try {
            if (getArguments() != null) {
                videoUrl = getArguments().getString("url");
            }
        } catch (Exception e) {
            Log.e("TG", "initData: " + e.getMessage());
        }
        // videoUrl must be set before this, because VideoSurfaceCallback reads it as the data
        // source once the surface exists.
        player = new MediaPlayer();
        binding.videoSurface.getHolder().addCallback(new VideoSurfaceCallback(this));
        player.setOnCompletionListener(new VideoCompletionListener(this));
        binding.rootLayout.setOnLongClickListener(new SaveVideoLongClickListener(this));
    }


    @SuppressLint("HandlerLeak")
    public Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Message 1 is a ticker that copies the position into the label and bar, then posts
            // itself again 10 ms later until removeMessages(1) stops it.
            if (msg.what == 1) {
                binding.startTimeText.setText(formatTime(player.getCurrentPosition()));
                binding.progressBar.setProgress(player.getCurrentPosition());
                progressHandler.sendEmptyMessageDelayed(1, 10);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_video;
    }

    @Override
    public void setupViews() {
        binding.setPresenter(new PlaybackControls());
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (skipSave) {
            skipSave = false;
            return;
        }

        // When the save dialog is already present, no loading dialog is shown.
        if (requireActivity().getSupportFragmentManager().findFragmentByTag("save_video") != null) {
            return;
        }
        loadingDialog = new RequestDialog(getContext(), "");
        loadingDialog.show();
        // Hides the loading dialog after one second even if the player has not prepared by then.
        new Handler(Looper.getMainLooper())
                .postDelayed(new DismissDialogRunnable(this), 1000);
    }

    /**
     * 暂停播放
     */
    @Override
    public void onPause() {
        super.onPause();
        // A player that was released or is not playing needs nothing, so the ticker and icons
        // change only for a running video.
        if (player != null && player.isPlaying()) {
            player.pause();
            progressHandler.removeMessages(1);
            binding.playButton.setImageResource(R.mipmap.ic_video_play);
            binding.pauseOverlay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view's player and its ticker go with the view; onViewCreated makes a new player.
        progressHandler.removeMessages(1);
        // The player is nulled after release so startPlayback and onPause skip it.
        player.release();
        player = null;
    }

    //启动视频播放
    public static void startPlayback(VideoFragment fragment) {
        // Starts the ticker before start(), then switches the UI to its playing look with the
        // overlay hidden and the pause icon.
        if (fragment.player != null) {
            fragment.binding.startTimeText.setText(fragment.formatTime(fragment.player.getCurrentPosition()));
            fragment.binding.endTimeText.setText(fragment.formatTime(fragment.player.getDuration()));
            // The bar's range is the duration in milliseconds, the same unit the ticker writes as
            // progress.
            fragment.binding.progressBar.setMax(fragment.player.getDuration());
            fragment.binding.progressBar.setProgress(fragment.player.getCurrentPosition());
            fragment.progressHandler.sendEmptyMessage(1);
            fragment.player.start();

            fragment.binding.pauseOverlay.setVisibility(View.GONE);
            fragment.binding.playButton.setImageResource(R.mipmap.ic_video_pause);
        }
    }

    //时间格式转换
    @SuppressLint("DefaultLocale")
    public String formatTime(int time) {
        // For example, 75000 ms gives 1 minute and 15 seconds, so "01:15", while 605000 gives
        // "10:05". Minutes are not capped, so 6000000 ms gives "100:00".
        long minutes = time / (1000 * 60);
        // The hour modulo does not change the result, because 3600000 is a multiple of 60000;
        // seconds are just the remainder within the minute.
        long seconds = time % (1000 * 60 * 60) % (1000 * 60) / 1000;
        StringBuilder stringBuilder = new StringBuilder();
        // 0 ms gives "00:00"; minutes from 1 to 9 get a leading zero.
        if (minutes > 0)
            if (minutes < 10) {
                stringBuilder.append("0").append(minutes);
            } else {
                stringBuilder.append(minutes);
            }
        else {
            stringBuilder.append("00");
        }
        if (seconds < 10) {
            stringBuilder.append(":0").append(seconds);
        } else {
            stringBuilder.append(":").append(seconds);
        }

        return stringBuilder.toString();
    }

    public final void disableSeekTouch() {
        binding.progressBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consumes every touch, so the user cannot drag the bar; only the ticker moves it.
                return true;
            }
        });
    }
}
