/*
 * Draws a two-state switch from one boolean: setCurrState stores it and invalidates, and onDraw
 * reads it to pick the track colour and the knob side, with the knob a circle three px smaller in
 * radius than the track's rounded end.
 */
package com.pelmenia.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Two-state switch drawn as a track with a knob: on is a blue track with the knob on the right,
 * off a grey track with the knob on the left. A click does not flip it; its listener does.
 */
public class MyToggleButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean currState;

    public MyToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrState(boolean currState) {
        this.currState = currState;
        invalidate();
    }

    public boolean getCurrState() {
        return currState;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 52 by 28 dp converted with density, e.g. 104 by 56 px at density 2; resolveSize
        // keeps that unless the parent's spec is exact or smaller.
        setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height makes the track ends full semicircles and is also the knob's centre
        // offset from the edge, so the knob sits in an end.
        float radius = getHeight() / 2f;
        track.set(0, 0, getWidth(), getHeight());
        paint.setColor(currState ? 0xFF1E88E5 : 0xFFBDBDBD);
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setColor(0xFFFFFFFF);
        float knobX = currState ? getWidth() - radius : radius;
        canvas.drawCircle(knobX, radius, radius - 3, paint);
    }
}
