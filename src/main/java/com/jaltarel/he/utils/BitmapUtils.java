/*
 * Loads an image URL into an ImageView through Glide. The default cover is shown while the image
 * loads and again if the load fails.
 */
package com.jaltarel.he.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaltarel.he.R;
import com.jaltarel.he.application.MusicApplication;

/**
 * 图片工具类
 */
public class BitmapUtils {

    /**
     * 通过Glide加载图片
     */
    public static void displayImage(ImageView ivImage, String url) {
        if (url == null) {
            url = "";
        }
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_cover)
                .error(R.drawable.default_cover);
        // Glide is bound to the application-wide context, so the request is not tied to the
        // lifecycle of the screen that owns the view.
        Glide.with(MusicApplication.CONTEXT)
                .load(url)
                .apply(options)
                .into(ivImage);
    }
}
