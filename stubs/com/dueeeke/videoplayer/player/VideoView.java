// Stand-in for the dueeeke VideoView (no decoding): keeps URL, state and a clock position restored/saved via ProgressManager.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.dueeeke.videocontroller.StandardVideoController;

public class VideoView extends FrameLayout {
    private static final int IDLE = 0, PLAYING = 1, PAUSED = 2;
    private final TextView status;
    private StandardVideoController controller;
    private ProgressManager progressManager;
    private String url;
    private int state = IDLE;
    private long position;
    private long playingSince;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        status = new TextView(context);
        status.setTextColor(0xFFFFFFFF);
        addView(status, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        show();
    }

    public void setUrl(String url) {
        this.url = url;
        show();
    }

    public void setVideoController(StandardVideoController videoController) {
        if (controller != videoController) {
            removeView(controller);
            controller = videoController;
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setProgressManager(ProgressManager manager) {
        progressManager = manager;
    }

    public void start() {
        if (state == IDLE) {
            position = progressManager == null ? 0 : progressManager.getSavedProgress(url);
        }
        play();
    }

    public void pause() {
        if (state == PLAYING) {
            position = getCurrentPosition();
            state = PAUSED;
            save();
        }
    }

    public void resume() {
        if (state == PAUSED) {
            play();
        }
    }

    public void release() {
        if (state != IDLE) {
            position = getCurrentPosition();
            save();
            state = IDLE;
            position = 0;
            show();
        }
    }

    /**
     * Always false in this stub; the library's VideoView returns true when its controller handled
     * the press, such as by leaving full screen.
     */
    public boolean onBackPressed() {
        return false;
    }

    // Nothing is fetched, so nothing is buffered.
    public int getBufferedPercentage() {
        return 0;
    }

    private long getCurrentPosition() {
        // While playing, the position only grows with uptime and has no end, because no media
        // length is known here.
        return state == PLAYING ? position + SystemClock.uptimeMillis() - playingSince : position;
    }

    private void play() {
        playingSince = SystemClock.uptimeMillis();
        state = PLAYING;
        show();
    }

    private void save() {
        if (progressManager != null) {
            progressManager.saveProgress(url, position);
        }
        show();
    }

    private void show() {
        status.setText(new String[] {"idle", "playing", "paused"}[state] + "  " + getCurrentPosition() / 1000 + "s\n" + (url == null ? "" : url));
    }
}
