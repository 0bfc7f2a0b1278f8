/*
 * A text view that only forwards its constructors to AppCompatTextView and adds no behaviour. It
 * has no context-only constructor, so it is created with XML attributes.
 */
package com.quavotia.library.circletextview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class CircleTextView extends AppCompatTextView {

    public CircleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
