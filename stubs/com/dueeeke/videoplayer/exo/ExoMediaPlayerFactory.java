// Stand-in for the dueeeke player's ExoPlayer factory; no decoder is built here.
package com.dueeeke.videoplayer.exo;

import android.content.Context;

public class ExoMediaPlayerFactory {
    public ExoMediaPlayerFactory(Context context) {
    }
}
