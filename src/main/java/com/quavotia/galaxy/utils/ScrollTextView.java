/*
 * Text view that always reports itself as focused.
 */
package com.quavotia.galaxy.utils;

import android.content.Context;
import android.util.AttributeSet;

public class ScrollTextView extends android.support.v7.widget.AppCompatTextView {

    public ScrollTextView(Context context, AttributeSet attrs){
        super(context,attrs);
    }

    public ScrollTextView(Context context, AttributeSet attrs,int defStyle){
        super(context, attrs, defStyle);
    }

    /**
     * 重写布尔反馈函数
     * @return 返回true 不受控件焦点影响
     */
    @Override
     public boolean isFocused() {

        // Marquee scrolling runs only on a focused text view, so returning true keeps the text
        // moving while other views hold focus.
        return true;
    }
}
