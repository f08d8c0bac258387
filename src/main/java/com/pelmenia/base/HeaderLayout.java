/*
 * Custom title bar that inflates its own layout and wires its click handlers once, in the
 * constructor. Callers then change the callbacks and the title through setters. The callback
 * fields are package-private, and every click handler is built with a reference to this header.
 */
package com.pelmenia.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmenia.app.R;

/**
 * Title bar: a back button on the left, the title in the middle and an action button on the
 * right, which stays hidden until a listener is set. A double click on the bar itself runs the
 * double-click listener.
 */
public class HeaderLayout extends RelativeLayout {
    final DoubleClickGuard doubleClickGuard = new DoubleClickGuard();
    OnBackClickListener backListener;
    OnRightClickListener rightListener;
    OnIconClickListener centerListener;
    OnExtraClickListener extraListener;

    private TextView midText;
    private View rightImage;

    public HeaderLayout(Context context) {
        this(context, null);
    }

    public HeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFF5F5F5);
        // attachToRoot is true, so the inflated views become direct children of this layout and
        // the findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.base_header_layout, this, true);
        midText = (TextView) findViewById(R.id.base_header_mid);
        rightImage = findViewById(R.id.base_header_right);
        // The handlers are attached only here; the setters below store callbacks in fields and
        // never touch the views' click listeners.
        findViewById(R.id.base_header_left).setOnClickListener(new RightIconClickListener(this));
        rightImage.setOnClickListener(new CenterIconClickListener(this));
        setOnClickListener(new LeftButtonClickListener(this));
    }

    public void setMidText(String text) {
        midText.setText(text);
    }

    /**
     * The parameter type is OnRightClickListener, so an OnLeftImageViewClickListener is accepted
     * too; either way the value lands in rightListener.
     */
    public void setOnLeftImageViewClickListener(OnRightClickListener listener) {
        rightListener = listener;
    }

    public void setOnRightImageViewClickListener(OnIconClickListener listener) {
        centerListener = listener;
        // Registering this callback also shows the right image; call setRightVisible afterwards to
        // hide it again.
        rightImage.setVisibility(VISIBLE);
    }

    public void setOnDoublieClickListenr(OnBackClickListener listener) {
        backListener = listener;
    }

    public void setRightVisible(int visibility) {
        rightImage.setVisibility(visibility);
    }
}
