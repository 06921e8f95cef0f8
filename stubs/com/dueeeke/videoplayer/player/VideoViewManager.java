// Stand-in for the dueeeke player's VideoViewManager: holds the global player config.
package com.dueeeke.videoplayer.player;

public class VideoViewManager {
    static VideoViewConfig config = new VideoViewConfig.Builder().build();

    public static void setConfig(VideoViewConfig videoViewConfig) {
        config = videoViewConfig;
    }
}
