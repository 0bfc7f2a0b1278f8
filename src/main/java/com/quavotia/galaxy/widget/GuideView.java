package com.quavotia.galaxy.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * A one-step user guide laid over the whole screen: the background colour with a hole around a
 * target view, and a guide view (usually a hint image) beside the target. A tap anywhere calls the
 * listener, which hides this step and may show the next. Built through {@link Builder}.
 */
public class GuideView extends RelativeLayout {

    /** Side of the target on which the guide view is placed. */
    public enum GuideGravity {
        TOP, BOTTOM, LEFT, RIGHT
    }

    /** Shape of the hole around the target. */
    public enum GuideShape {
        CIRCULAR, RECT
    }

    public interface GuideListener {
        void onGuideClicked();
    }

    private View targetView;
    private View customGuideView;
    private GuideGravity direction = GuideGravity.BOTTOM;
    private GuideShape shape = GuideShape.RECT;
    private int offsetX;
    private int offsetY;
    private int shiftX;
    private int shiftY;
    private int margin;
    private int gravity = Gravity.START;
    private int bgColor = 0xCC000000;
    private GuideListener listener;
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF hole = new RectF();
    private final int[] location = new int[2];

    public GuideView(Context context) {
        super(context);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGuideClicked();
                } else {
                    hide();
                }
            }
        });
    }

    /** Lays the guide over the screen of its context; does nothing while it is already shown. */
    public void show() {
        Activity activity = activity(getContext());
        if (activity == null || getParent() != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (customGuideView != null && customGuideView.getParent() == null) {
            addView(customGuideView);
        }
        requestLayout();
    }

    /** Removes the guide from the screen. */
    public void hide() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public boolean isShowing() {
        return getParent() != null;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        locateHole();
        if (customGuideView == null || customGuideView.getParent() != this) {
            return;
        }
        int width = customGuideView.getMeasuredWidth();
        int height = customGuideView.getMeasuredHeight();
        float left;
        float top;
        switch (direction) {
            case TOP:
                left = alignedLeft(width);
                top = hole.top - margin - height;
                break;
            case LEFT:
                left = hole.left - margin - width;
                top = hole.top;
                break;
            case RIGHT:
                left = hole.right + margin;
                top = hole.top;
                break;
            default:
                left = alignedLeft(width);
                top = hole.bottom + margin;
                break;
        }
        int x = Math.round(left) + offsetX;
        int y = Math.round(top) + offsetY;
        customGuideView.layout(x, y, x + width, y + height);
    }

    private float alignedLeft(int width) {
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontal == Gravity.RIGHT) {
            return hole.right - width;
        } else if (horizontal == Gravity.CENTER_HORIZONTAL) {
            return hole.centerX() - width / 2f;
        }
        return hole.left;
    }

    /** The hole follows the target's place on screen, moved by the shift. */
    private void locateHole() {
        if (targetView == null) {
            hole.setEmpty();
            return;
        }
        int[] own = new int[2];
        getLocationOnScreen(own);
        targetView.getLocationOnScreen(location);
        float left = location[0] - own[0] + shiftX;
        float top = location[1] - own[1] + shiftY;
        hole.set(left, top, left + targetView.getWidth(), top + targetView.getHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.drawColor(bgColor);
        if (!hole.isEmpty()) {
            if (shape == GuideShape.CIRCULAR) {
                float radius = Math.max(hole.width(), hole.height()) / 2f;
                canvas.drawCircle(hole.centerX(), hole.centerY(), radius, holePaint);
            } else {
                canvas.drawRect(hole, holePaint);
            }
        }
        super.dispatchDraw(canvas);
    }

    private static Activity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Collects one guide step; {@link #build()} makes it, {@link GuideView#show()} shows it. */
    public static class Builder {
        private final GuideView guide;

        private Builder(Context context) {
            guide = new GuideView(context);
        }

        public static Builder newInstance(Context context) {
            return new Builder(context);
        }

        /** The view to point at. */
        public Builder setTargetView(View target) {
            guide.targetView = target;
            return this;
        }

        /** The hint shown beside the target. */
        public Builder setCustomGuideView(View view) {
            guide.customGuideView = view;
            return this;
        }

        /** The side of the target the hint goes to (below by default). */
        public Builder setDirection(GuideGravity direction) {
            guide.direction = direction;
            return this;
        }

        public Builder setShape(GuideShape shape) {
            guide.shape = shape;
            return this;
        }

        /** Moves the hint by x and y pixels from its place beside the target. */
        public Builder setOffset(int x, int y) {
            guide.offsetX = x;
            guide.offsetY = y;
            return this;
        }

        /** Moves the hole by x and y pixels from the target. */
        public Builder setShift(int x, int y) {
            guide.shiftX = x;
            guide.shiftY = y;
            return this;
        }

        /** The gap in pixels between the target and the hint. */
        public Builder setMargin(int margin) {
            guide.margin = margin;
            return this;
        }

        /** How a hint above or below lines up with the target: Gravity.START (default), CENTER_HORIZONTAL or END. */
        public Builder setGravity(int gravity) {
            guide.gravity = gravity;
            return this;
        }

        /** The colour laid over the rest of the screen. */
        public Builder setBgColor(int color) {
            guide.bgColor = color;
            return this;
        }

        /** Called on a tap anywhere; without a listener a tap hides the guide. */
        public Builder setOnGuideClickListener(GuideListener listener) {
            guide.listener = listener;
            return this;
        }

        public GuideView build() {
            if (guide.customGuideView != null && guide.customGuideView.getLayoutParams() == null) {
                guide.customGuideView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            return guide;
        }
    }
}
