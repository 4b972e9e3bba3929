/*
 * Adapter that lets the image picker library draw local images through Glide. Both display methods
 * turn a file path into a file Uri and cache with DiskCacheStrategy.ALL, but only the grid
 * thumbnail method shows ic_default_image while loading or on failure.
 */
package com.garnenix.uploadimg;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // Width and height are not passed on, so Glide sizes the image to the target ImageView.
        Glide.with(activity).load(Uri.fromFile(new File(path))).error(R.drawable.ic_default_image).placeholder(R
                .drawable.ic_default_image).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity).load(Uri.fromFile(new File(path))).diskCacheStrategy(DiskCacheStrategy.ALL).into
                (imageView);
    }

    @Override
    public void clearMemoryCache() {

    }
}
