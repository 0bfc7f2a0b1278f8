package com.quavotia.galaxy.yimimobile.ui.problem.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import com.quavotia.galaxy.yimimobile.ui.problem.ImageLoader;

import java.util.HashMap;
import java.util.List;

/**
 * Photo grid of the report forms: each item's "itemImage" is a photo path (shown as a thumbnail) or
 * a drawable id (the add tile).
 */
public class GridImageAdapter extends SimpleAdapter {

    private static final int THUMBNAIL_SIZE = 160;

    /**
     * {@code paths} is the form's photo list, which the items were made from; the adapter reads the
     * items only.
     */
    public GridImageAdapter(Context context, List<HashMap<String, Object>> data, int resource,
                            String[] from, int[] to, List<String> paths) {
        super(context, data, resource, from, to);
    }

    @Override
    public void setViewImage(ImageView v, String value) {
        v.setImageBitmap(ImageLoader.decode(value, THUMBNAIL_SIZE, THUMBNAIL_SIZE));
    }
}
