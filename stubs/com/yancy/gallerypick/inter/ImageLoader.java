// Working replacement of yancy GalleryPick (not on Maven Central): the app's image loader.
package com.yancy.gallerypick.inter;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * Shows a picked image file in a view; the app supplies it.
 */
public interface ImageLoader extends Serializable {
    void displayImage(Activity activity, Context context, String path, ImageView imageView, int width, int height);
}
