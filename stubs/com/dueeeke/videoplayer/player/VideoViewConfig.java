// Stand-in for the dueeeke player's VideoViewConfig and its Builder.
package com.dueeeke.videoplayer.player;

import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;

public class VideoViewConfig {
    public final ExoMediaPlayerFactory playerFactory;

    VideoViewConfig(Builder builder) {
        // With no factory set on the Builder, playerFactory stays null in this stub, unlike the
        // dueeeke player, whose config falls back to its default Android MediaPlayer factory.
        playerFactory = builder.playerFactory;
    }

    public static class Builder {
        private ExoMediaPlayerFactory playerFactory;

        public Builder setPlayerFactory(ExoMediaPlayerFactory factory) {
            playerFactory = factory;
            return this;
        }

        public VideoViewConfig build() {
            return new VideoViewConfig(this);
        }
    }
}
