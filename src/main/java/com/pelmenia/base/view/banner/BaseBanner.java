/*
 * Builds a banner from a ViewPager that fills the layout and a centred dot bar aligned to the
 * bottom. Callers configure it through chained setters, then call startScroll, which applies them:
 * it sets a fresh adapter over list, rebuilds one dot per item, selects page 0 and posts the
 * scroll task. Each tick advances one page, wrapping to the first, and reposts itself. Every page
 * change, from a tick or a swipe, recolours the dots and plays the select animation; detaching
 * removes the pending tick.
 */
package com.pelmenia.base.view.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelmenia.base.view.anim.select.IndicatorScaleAnim;
import com.pelmenia.base.view.banner.widget.OnBannerItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages built by the subclass from a list of items, with a bar of indicator dots at the bottom and
 * auto scroll to the next page every five seconds. The setters return the subclass, so they chain.
 * Sizes given to the indicator setters are in dp.
 */
public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends RelativeLayout {
    /**
     * Delay in ms before the first tick and between later ticks.
     */
    private static final long SCROLL_PERIOD = 5000;
    protected Context context;
    /**
     * Shared with the adapter, which reads its size on each count; setSource replaces the
     * reference.
     */
    protected List<E> list = new ArrayList<E>();
    /**
     * Item size: the page's full size.
     */
    protected int itemWidth = LayoutParams.MATCH_PARENT;
    protected int itemHeight = LayoutParams.MATCH_PARENT;
    final ViewPager viewPager;
    private final LinearLayout indicatorBar;
    /**
     * Display density, used to turn the dp values of the indicator and bar settings into px.
     */
    private final float density;
    private float indicatorWidth = 6;
    private float indicatorHeight = 6;
    private float indicatorGap = 8;
    private float indicatorCornerRadius = 3;
    /**
     * Optional; when set, a new instance plays on the selected dot at each page change.
     */
    private Class<? extends IndicatorScaleAnim> selectAnimClass;
    private boolean barShowWhenLast = true;
    private boolean indicatorShow = true;
    private boolean autoScrollEnable = true;
    OnBannerItemClickListener onItemClickL;
    /**
     * A single Runnable instance, so removeCallbacks cancels exactly the pending tick.
     */
    private final Runnable scrollTask = new BannerScrollTask(this);

    public BaseBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        density = context.getResources().getDisplayMetrics().density;
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorBar = new LinearLayout(context);
        indicatorBar.setGravity(Gravity.CENTER);
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        barParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(indicatorBar, barParams);
        viewPager.addOnPageChangeListener(new BannerPageListener(this));
    }

    /**
     * The view of the page at position, an index into list.
     */
    public abstract View onCreateItemView(int position);

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    /**
     * Width, height and gap are read only when startScroll builds the dots, so set them before it;
     * the corner radius is read on every page change.
     */
    public T setIndicatorWidth(float indicatorWidth) {
        this.indicatorWidth = indicatorWidth;
        return self();
    }

    public T setIndicatorHeight(float indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
        return self();
    }

    public T setIndicatorGap(float indicatorGap) {
        this.indicatorGap = indicatorGap;
        return self();
    }

    public T setIndicatorCornerRadius(float indicatorCornerRadius) {
        this.indicatorCornerRadius = indicatorCornerRadius;
        return self();
    }

    public T setSelectAnimClass(Class<? extends IndicatorScaleAnim> selectAnimClass) {
        this.selectAnimClass = selectAnimClass;
        return self();
    }

    public T barPadding(float left, float top, float right, float bottom) {
        // Unlike the indicator settings, padding applies at once, converting dp to px by
        // truncation, e.g. 4.5 dp at density 2 is 9 px.
        indicatorBar.setPadding((int) (left * density), (int) (top * density), (int) (right * density),
                (int) (bottom * density));
        return self();
    }

    /**
     * When false, the indicator bar hides on the last page.
     */
    public T setBarShowWhenLast(boolean barShowWhenLast) {
        this.barShowWhenLast = barShowWhenLast;
        return self();
    }

    public T setIndicatorShow(boolean indicatorShow) {
        this.indicatorShow = indicatorShow;
        return self();
    }

    public T setAutoScrollEnable(boolean autoScrollEnable) {
        this.autoScrollEnable = autoScrollEnable;
        return self();
    }

    public T setSource(List<E> source) {
        list = source;
        return self();
    }

    public T setOnItemClickL(OnBannerItemClickListener onItemClickL) {
        this.onItemClickL = onItemClickL;
        return self();
    }

    /**
     * Shows the pages from the first one and starts the auto scroll, when enabled and there is more
     * than one page.
     */
    public void startScroll() {
        // Removing the task first keeps repeated calls from stacking ticks, since each posted tick
        // reposts itself.
        removeCallbacks(scrollTask);
        // A new adapter makes the pager build its pages from the list as it is now.
        viewPager.setAdapter(new BannerPagerAdapter(this));
        indicatorBar.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View dot = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (indicatorWidth * density),
                    (int) (indicatorHeight * density));
            // The gap is a left margin on every dot but the first, so 3 dots of 6 dp with 8 dp
            // gaps span 34 dp.
            params.leftMargin = i == 0 ? 0 : (int) (indicatorGap * density);
            indicatorBar.addView(dot, params);
        }
        // Colours the freshly built dots for page 0 and sets the bar's visibility before any swipe
        // happens.
        onPageSelected(0);
        // With one page or none, no tick is ever scheduled.
        if (autoScrollEnable && list.size() > 1) {
            postDelayed(scrollTask, SCROLL_PERIOD);
        }
    }

    void scrollToNext() {
        if (list.size() > 1) {
            // Advances with wrap-around: with 3 pages, page 2 goes to 0.
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % list.size());
            // Checked on every tick, so turning auto scroll off stops the chain after the pending
            // tick; a list shrunk to one page posts nothing further.
            if (autoScrollEnable) {
                postDelayed(scrollTask, SCROLL_PERIOD);
            }
        }
    }

    void onPageSelected(int position) {
        for (int i = 0; i < indicatorBar.getChildCount(); i++) {
            View dot = indicatorBar.getChildAt(i);
            // Each dot gets a new drawable on every change, so the radius and colours follow the
            // current settings; resetting the scale leaves only the selected dot grown.
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(indicatorCornerRadius * density);
            shape.setColor(i == position ? 0xFF1E88E5 : 0xFFBDBDBD);
            dot.setBackground(shape);
            dot.setScaleX(1f);
            dot.setScaleY(1f);
        }
        // The bound check skips the animation when the position has no dot; creation failures,
        // such as a class without a public no-argument constructor, become an
        // IllegalStateException.
        if (selectAnimClass != null && position < indicatorBar.getChildCount()) {
            try {
                selectAnimClass.newInstance().playOn(indicatorBar.getChildAt(position));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        // indicatorShow false hides the bar on every page; barShowWhenLast false hides it only on
        // the last page. An empty list makes last -1, which never matches position 0.
        boolean last = position == list.size() - 1;
        indicatorBar.setVisibility(indicatorShow && (barShowWhenLast || !last) ? VISIBLE : GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Keeps the tick from running on a detached view; nothing reposts it on reattach until
        // startScroll is called.
        removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
