/*
 * Tracks one pull gesture per touch. The first move at the top records the start point and the
 * image's heights, later moves grow the image by 0.4 of the pull, and any other action restores
 * the saved layout height. Nothing happens until setImageView is called.
 */
package com.pelmenia.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

/**
 * ScrollView whose top image stretches, damped, while the view is pulled down at its top, and
 * springs back when the touch ends.
 */
public class DampingScrollView extends ScrollView {
    private static final float DAMPING = 0.4f;
    private ImageView imageView;
    private int imageHeight;
    private int paramHeight;
    private float startY = -1;

    public DampingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return handleTouchEvent(ev, false) || super.onTouchEvent(ev);
    }

    /**
     * Applies the stretch for a touch on this view, or on a child that forwards its touches
     * (fromChild). True while the touch stretches the image.
     */
    public boolean handleTouchEvent(MotionEvent ev, boolean fromChild) {
        if (imageView == null) {
            return false;
        }
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Stretching happens only when the view is scrolled fully to the top; otherwise
                // the event goes to normal scrolling.
                if (getScrollY() != 0) {
                    return false;
                }
                // A startY below 0 means no pull is in progress; it is reset on each down and
                // after the image springs back.
                if (startY < 0) {
                    startY = ev.getRawY();
                    imageHeight = imageView.getHeight();
                    // Both heights are kept: the measured height is the base for stretching, and
                    // the layout-param height, which may be WRAP_CONTENT or MATCH_PARENT, is what
                    // gets restored.
                    paramHeight = params.height;
                }
                // A 100 px pull stretches the image by 40 px. Moving up past the start point gives
                // a negative value and no stretch.
                float pulled = (ev.getRawY() - startY) * DAMPING;
                if (pulled > 0) {
                    params.height = imageHeight + (int) pulled;
                    imageView.setLayoutParams(params);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_DOWN:
                startY = -1;
                return false;
            default:
                if (startY >= 0) {
                    params.height = paramHeight;
                    imageView.setLayoutParams(params);
                    startY = -1;
                }
                return false;
        }
    }
}
