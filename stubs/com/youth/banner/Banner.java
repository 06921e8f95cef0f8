// Stand-in for com.youth.banner.Banner: one ImageView per image, shown in turn, with its title and position dots.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import java.util.ArrayList;
import java.util.List;

/**
 * Pages change only on the timer here, while the library's Banner holds them in a ViewPager that
 * the user can also swipe, and it pauses auto-play while it is touched.
 */
public class Banner extends FrameLayout {
    private final FrameLayout pages;
    private final TextView caption;
    private final List<ImageView> images = new ArrayList<>();
    private List<?> paths = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private ImageLoader loader;
    private OnBannerListener listener;
    private int style;
    private int delay = 2000;
    private int current;
    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % images.size());
            postDelayed(this, delay);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new FrameLayout(context);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        caption = new TextView(context);
        caption.setTextColor(0xFFFFFFFF);
        caption.setBackgroundColor(0x66000000);
        caption.setPadding(16, 8, 16, 8);
        addView(caption, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public Banner setBannerStyle(int bannerStyle) {
        style = bannerStyle;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        loader = imageLoader;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        delay = delayTime;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener bannerListener) {
        listener = bannerListener;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        paths = imageUrls;
        return this;
    }

    public Banner setBannerTitles(List<String> bannerTitles) {
        titles = bannerTitles;
        return this;
    }

    public Banner start() {
        stopAutoPlay();
        pages.removeAllViews();
        images.clear();
        for (int i = 0; i < paths.size(); i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int position = i;
            image.setOnClickListener(v -> {
                if (listener != null) {
                    listener.OnBannerClick(position);
                }
            });
            loader.displayImage(getContext(), paths.get(i), image);
            images.add(image);
            pages.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        show(0);
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        removeCallbacks(advance);
        if (images.size() > 1) {
            postDelayed(advance, delay);
        }
    }

    public void stopAutoPlay() {
        removeCallbacks(advance);
    }

    // Style 0 has no indicator; the others show the title and position dots.
    private void show(int position) {
        current = position;
        StringBuilder text = new StringBuilder(position < titles.size() ? titles.get(position) : "").append("  ");
        for (int i = 0; i < images.size(); i++) {
            images.get(i).setVisibility(i == position ? VISIBLE : INVISIBLE);
            text.append(i == position ? '●' : '○');
        }
        caption.setText(text);
        // Every style but 0 gets the same title and dots here, while the library draws a number
        // indicator for some styles and shows a title only for its title styles.
        caption.setVisibility(style == 0 || images.isEmpty() ? GONE : VISIBLE);
    }
}
