package com.quavotia.galaxy.yimimobile.ui.problem;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.widget.ImageView;

/**
 * Shows a photo file in an image view, read at about the size it is shown (the screen when no size
 * is given), so large camera pictures do not fill the memory.
 */
public class ImageLoader implements com.yancy.gallerypick.inter.ImageLoader {

    @Override
    public void displayImage(Activity activity, Context context, String path, ImageView imageView, int width, int height) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        imageView.setImageBitmap(decode(path, width > 0 ? width : metrics.widthPixels, height > 0 ? height : metrics.heightPixels));
    }

    /** The picture at {@code path}, scaled down by powers of two to at least the given size; null if unreadable. */
    public static Bitmap decode(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
