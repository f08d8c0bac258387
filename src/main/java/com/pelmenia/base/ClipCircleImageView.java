/*
 * Image view that draws its picture clipped to a centered circle, with an optional stroked ring
 * around it. Every way of setting an image turns the content into a Bitmap. updateCircle then
 * rebuilds the BitmapShader, both paints, the two radii and a center-crop shader matrix from the
 * view size and border width. onDraw only paints two circles with that cached state. Size and
 * border width changes rerun the rebuild, while a border color change only recolors the paint.
 */
package com.pelmenia.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.pelmenia.app.R;

public class ClipCircleImageView extends ImageView {
    /**
     * The shader matrix always does its own center crop, so this is the only scale type accepted
     * or reported.
     */
    private static final ScaleType SCALE_TYPE = ScaleType.CENTER_CROP;

    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    private final RectF innerBounds = new RectF();
    private final RectF outerBounds = new RectF();
    private float innerRadius;
    private float outerRadius;

    private Bitmap sourceBitmap;
    private BitmapShader shader;
    private int bitmapWidth;
    private int bitmapHeight;

    private final Matrix shaderMatrix = new Matrix();
    private final Paint fillPaint = new Paint();
    private final Paint borderPaint = new Paint();
    private int borderColor = Color.WHITE;
    private int borderWidth = 0;

    /**
     * These two flags have no initializers on purpose. The ImageView constructor can set an image
     * before this class's fields exist, and an initializer would wipe out a pendingLayout flag set
     * during that call.
     */
    private boolean layoutReady;
    private boolean pendingLayout;

    public ClipCircleImageView(final Context context) {
        this(context, null);
    }

    public ClipCircleImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        // Uses the ImageView version because the override below only checks the value and never
        // applies it.
        super.setScaleType(SCALE_TYPE);
        final TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyle, 0);
        borderWidth = styledAttrs.getDimensionPixelSize(R.styleable.CircleImageView_border_width, 0);
        borderColor = styledAttrs.getColor(R.styleable.CircleImageView_border_color, Color.WHITE);
        styledAttrs.recycle();

        layoutReady = true;

        // Replays an update that was deferred during the super constructor. The size is still zero
        // here, so onSizeChanged recomputes the geometry once the view is laid out.
        if (pendingLayout) {
            updateCircle();
            pendingLayout = false;
        }
    }

    public ClipCircleImageView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public ScaleType getScaleType() {
        return SCALE_TYPE;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType != SCALE_TYPE) {
            // Any other scale type is rejected with an exception rather than silently ignored.
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.",
                    scaleType));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no drawable nothing is painted, not even the border. ImageView's own drawing is
        // never invoked.
        if (getDrawable() == null) {
            return;
        }
        // The shader-filled inner disc is drawn first, then the stroked ring on top of it, both
        // centered on the view using integer halves of the size.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, innerRadius, fillPaint);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, outerRadius, borderPaint);
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateCircle();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(final int borderColor) {
        // An unchanged color returns early to avoid a redraw; only the paint color changes,
        // because geometry does not depend on it.
        if (borderColor == this.borderColor) {
            return;
        }
        this.borderColor = borderColor;
        borderPaint.setColor(this.borderColor);
        invalidate();
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(final int borderWidth) {
        if (borderWidth == this.borderWidth) {
            return;
        }
        this.borderWidth = borderWidth;
        // The width feeds the radii, the inner bounds and the matrix offset, so a full rebuild is
        // needed.
        updateCircle();
    }

    @Override
    public void setImageBitmap(final Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        sourceBitmap = bitmap;
        updateCircle();
    }

    @Override
    public void setImageDrawable(final Drawable drawable) {
        super.setImageDrawable(drawable);
        this.sourceBitmap = drawableToBitmap(drawable);
        updateCircle();
    }

    @Override
    public void setImageResource(final int resId) {
        super.setImageResource(resId);
        // Reads back the drawable ImageView resolved from the resource id.
        this.sourceBitmap = drawableToBitmap(getDrawable());
        updateCircle();
    }

    /**
     * A BitmapDrawable yields its own bitmap. A ColorDrawable is painted into a 1x1 bitmap, and
     * other drawables are painted at their intrinsic size. Running out of memory returns null,
     * which makes updateCircle skip the rebuild.
     */
    private Bitmap drawableToBitmap(final Drawable drawable) {
        Bitmap bitmap = null;

        if (drawable != null) {
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            } else {
                try {
                    if (drawable instanceof ColorDrawable) {
                        bitmap = Bitmap.createBitmap(1, 1, BITMAP_CONFIG);
                    } else {
                        bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                                BITMAP_CONFIG);
                    }

                    final Canvas canvas = new Canvas(bitmap);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                } catch (OutOfMemoryError e) {
                    bitmap = null;
                }
            }
        }
        return bitmap;
    }

    private void updateCircle() {
        // Defers the rebuild while the constructor has not finished, since the paints and bounds
        // may not exist yet.
        if (!layoutReady) {
            pendingLayout = true;
            return;
        }

        // With no bitmap, the previous shader and radii stay as they were.
        if (null == sourceBitmap) {
            return;
        }
        shader = new BitmapShader(sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        fillPaint.setAntiAlias(true);
        fillPaint.setShader(shader);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        bitmapHeight = sourceBitmap.getHeight();
        bitmapWidth = sourceBitmap.getWidth();

        outerBounds.set(0, 0, getWidth(), getHeight());
        // Example: a 100x80 view with a 4 px border gives outerRadius = min(76/2, 96/2) = 38. The
        // 4 px stroke is centered on that radius, so it spans 36 to 40 and touches the short edge.
        outerRadius =
                Math.min((outerBounds.height() - borderWidth) / 2, (outerBounds.width() - borderWidth) / 2);
        // Continuing the example, the inner bounds are (4,4,96,76), which is 92x72, so innerRadius
        // = 36 and the disc meets the inner edge of the ring.
        innerBounds.set(borderWidth, borderWidth, outerBounds.width() - borderWidth, outerBounds.height()
                - borderWidth);
        innerRadius =
                Math.min(innerBounds.height() / 2, innerBounds.width() / 2);

        updateShaderMatrix();
        invalidate();
    }

    /**
     * Must run only after updateCircle has created the shader and set the bitmap size and inner
     * bounds.
     */
    private void updateShaderMatrix() {
        float scale;
        float dx = 0.f;
        float dy = 0.f;

        shaderMatrix.set(null);

        // Compares aspect ratios by cross-multiplying. If the bitmap is relatively wider, it is
        // scaled to the inner height and centered horizontally; otherwise it is scaled to the
        // inner width and centered vertically.
        if (bitmapWidth * innerBounds.height() > innerBounds.width() * bitmapHeight) {
            scale = innerBounds.height() / bitmapHeight;
            // Example: a 200x100 bitmap in the 92x72 inner area gives 14400 > 9200, so scale =
            // 0.72, scaled width = 144 and dx = (92 - 144) / 2 = -26.
            dx = (innerBounds.width() - bitmapWidth * scale) * 0.5f;
        } else {
            scale = innerBounds.width() / bitmapWidth;
            dy = (innerBounds.height() - bitmapHeight * scale) * 0.5f;
        }

        shaderMatrix.setScale(scale, scale);
        // Offsets are rounded by adding 0.5 and casting, then shifted by the border. Continuing
        // the example, (int)(-25.5) = -25 and adding 4 gives -21; dy = 0 gives 4.
        shaderMatrix.postTranslate((int) (dx + 0.5f) + borderWidth, (int) (dy + 0.5f) + borderWidth);

        shader.setLocalMatrix(shaderMatrix);
    }
}
