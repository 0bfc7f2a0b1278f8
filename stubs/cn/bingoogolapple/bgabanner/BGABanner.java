// Working replacement for the BGABanner library (not served): a ViewPager that shows pages of images or
// views; an "enter" view of the host screen shows on the last page and hands its click to a delegate.
package cn.bingoogolapple.bgabanner;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub is itself a ViewPager, whereas the library's BGABanner is a RelativeLayout that wraps
 * its own ViewPager.
 */
public class BGABanner extends ViewPager {

    public interface GuideDelegate {
        void onClickEnterOrSkip();
    }

    private final List<View> pages = new ArrayList<>();
    private View enterView;

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = pages.get(position);
                if (page.getParent() != null) {
                    ((ViewGroup) page.getParent()).removeView(page);
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateEnterView();
            }
        });
    }

    public void setData(int... drawableResIds) {
        List<View> views = new ArrayList<>();
        for (int resId : drawableResIds) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageResource(resId);
            views.add(image);
        }
        setData(views);
    }

    public void setData(List<View> views) {
        pages.clear();
        pages.addAll(views);
        getAdapter().notifyDataSetChanged();
        updateEnterView();
    }

    public void setEnterSkipViewIdAndDelegate(int enterResId, int skipResId, final GuideDelegate delegate) {
        Activity activity = (Activity) getContext();
        OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                delegate.onClickEnterOrSkip();
            }
        };
        enterView = enterResId == 0 ? null : activity.findViewById(enterResId);
        if (enterView != null) {
            enterView.setOnClickListener(listener);
        }
        View skipView = skipResId == 0 ? null : activity.findViewById(skipResId);
        if (skipView != null) {
            skipView.setOnClickListener(listener);
        }
        updateEnterView();
    }

    /**
     * Only the enter view is shown or hidden here, by whether the last page is current; the skip
     * view keeps its visibility, unlike BGABanner, which hides it on the last page.
     */
    private void updateEnterView() {
        if (enterView != null) {
            enterView.setVisibility(getCurrentItem() == pages.size() - 1 ? VISIBLE : GONE);
        }
    }
}
