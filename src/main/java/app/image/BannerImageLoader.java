/*
 * Adapts the banner library's image callback by turning each path into a string and passing it,
 * with the target view, to imageload.ImageLoader.load.
 */
package app.image;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/**
 * Loads each banner image URL into its ImageView.
 */
public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageload.ImageLoader.load(String.valueOf(path), imageView);
    }
}
