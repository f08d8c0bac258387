/*
 * Horizontal bottom tab bar built from the bottom_labels text-array attribute. Each label becomes
 * an inflated tab_item with its icon selector above the text, an equal layout weight and an
 * indicator image. A TabItemClickListener per tab calls selectTab and then notifies the listener
 * registered through setOnTabSelectedListener. selectTab checks the tab whose label tag equals the
 * index and recolors the rest, and the first tab starts checked. onMeasure sizes the bar from the
 * exact specs and the background's intrinsic height.
 */
package com.pelmenia.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.resource.IdRes;
import com.app.resource.LayoutRes;
import com.pelmenia.app.R;

import java.util.ArrayList;
import java.util.List;

public class TabWidget extends LinearLayout {
    /**
     * Indexed by tab position, so at most three labels are supported; a fourth would read past
     * this array and throw.
     */
    private int[] tabIconSelectors = {R.drawable.tab_index_selector, R.drawable.tab_news_selector,
            R.drawable.tab_personal_selector};
    private List<CheckedTextView> tabTextViews = new ArrayList<CheckedTextView>();
    private List<View> tabViews = new ArrayList<View>();
    private List<ImageView> indicatorViews = new ArrayList<ImageView>();
    private CharSequence[] bottomLabels = new CharSequence[0];

    OnTabSelectedListener tabSelectedListener;

    public TabWidget(Context context) {
        super(context);
        // An instance created in code has no labels, so initTabs adds no tabs and only sets the
        // orientation and white background.
        initTabs(context);
    }

    public TabWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.TabWidget, defStyle, 0);

        // getTextArray may return null when the attribute is absent; the check below handles that
        // by skipping initTabs, which also leaves orientation and background unset.
        bottomLabels = a.getTextArray(R.styleable.TabWidget_bottom_labels);
        if (bottomLabels != null && bottomLabels.length > 0) {
            a.recycle();
            initTabs(context);
        } else {
            a.recycle();
        }
    }

    private void initTabs(Context context) {
        setOrientation(HORIZONTAL);
        setBackgroundResource(android.R.color.white);

        LayoutInflater mInflater = LayoutInflater.from(context);
        // A weight of 1 on every tab divides the leftover width equally among them.
        LinearLayout.LayoutParams l = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        l.weight = 1;
        l.gravity = Gravity.CENTER;

        int tabCount = bottomLabels.length;

        for (int index = 0; index < tabCount; index++) {
            View tab = mInflater.inflate(LayoutRes.tab_item, null);
            //得到tab中的控件
            CheckedTextView itemName = (CheckedTextView) tab.findViewById(IdRes.item_name);
            itemName.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(tabIconSelectors[index]), null, null);
            itemName.setText(bottomLabels[index]);
            itemName.setTextSize(13);
            itemName.setCompoundDrawablePadding(5);

            ImageView indicatorView = (ImageView) tab.findViewById(IdRes.indicate_img);

            this.addView(tab, l);
            // selectTab identifies tabs by this Integer tag, so it must stay the tab's index.
            itemName.setTag(index);
            tabTextViews.add(itemName);
            indicatorViews.add(indicatorView);
            tabViews.add(tab);
            tab.setOnClickListener(new TabItemClickListener(this, context, index));
            // Only the first tab starts checked and uses the selected text color.
            if (index == 0) {

                itemName.setChecked(true);
                itemName.setTextColor(getResources().getColor(R.color.text_color));

            } else {
                itemName.setChecked(false);
                itemName.setTextColor(Color.rgb(107, 107, 107));
                itemName.setTextColor(getResources().getColor(R.color.shouyetabwedght_check));
            }

        }
    }

    /**
     * Indices at or beyond the tab count are ignored.
     */
    public void setIndicatorVisible(Context context, int index, boolean visible) {
        if (indicatorViews.size() > index) {
            indicatorViews.get(index).setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * Every tab is visited, so an index matching no tag leaves all tabs unchecked. This method
     * does not notify the listener; only the click path does.
     */
    public void selectTab(Context context, int index) {
        int size = tabTextViews.size();
        for (int i = 0; i < size; i++) {
            CheckedTextView ctv = tabTextViews.get(i);
            if (((Integer) ctv.getTag()) == index) {
                ctv.setChecked(true);
                ctv.setTextColor(getResources().getColor(R.color.text_color));
            } else {
                ctv.setChecked(false);
                ctv.setTextColor(getResources().getColor(R.color.shouyetabwedght_check));
            }
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.tabSelectedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super measures the children first; the code below then only raises the result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = 0;
        int height = 0;
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Outside EXACTLY mode the width and height stay 0, so the measured width from super and
        // the background's intrinsic height decide the result.
        if (widthModel == MeasureSpec.EXACTLY) {
            width = widthSize;
        }
        if (heightModel == MeasureSpec.EXACTLY) {
            height = heightSize;
        }
        // A background must be set, since its intrinsic height is read. Example: a plain color
        // background reports -1, so a non-exact height gives max(-1, 0) = 0, while an exact 120 px
        // spec gives 120.
        setMeasuredDimension(Math.max(getMeasuredWidth(), width),
                Math.max(getBackground().getIntrinsicHeight(), height));
    }

}
