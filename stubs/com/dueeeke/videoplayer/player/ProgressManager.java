// Stand-in for the dueeeke player's ProgressManager: where VideoView restores and saves a URL's position.
package com.dueeeke.videoplayer.player;

public abstract class ProgressManager {
    public abstract void saveProgress(String url, long progress);

    public abstract long getSavedProgress(String url);
}
