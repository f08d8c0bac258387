/*
 * ImageView that fits its drawable once laid out, then lets the user pinch-zoom and drag-pan, all
 * through one drawMatrix. onTouch gives events to a ZoomGestureListener first, then to the scale
 * detector. The detector's onScale clamps the zoom and calls keepInBounds; after that the pointer
 * focus drives panning, limited by constrainDragBounds.
 */
package com.pelmenia.app.module.healthdoc;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

public class ZoomImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener,
		View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {

	/**
	 * Single matrix holding the current translate and scale; each change is posted onto it and
	 * then applied with setImageMatrix.
	 */
	Matrix				drawMatrix	= new Matrix();

	/**
	 * Zoom limits set by the first fit: minScale is the fitting scale, midScale is twice it and
	 * maxScale four times it.
	 */
	float				minScale;
	float				midScale;
	private float		maxScale;

	private ScaleGestureDetector	scaleDetector;
	private GestureDetector			gestureDetector;

	private boolean		laidOut;

	private int			touchSlop;

	private float		lastFocusX;
	private float		lastFocusY;
	private boolean		isDragging;
	/**
	 * Axes along which the image is larger than the view, set during a drag and read by
	 * constrainDragBounds.
	 */
	private boolean		canScrollVertical;
	private boolean		canScrollHorizontal;
	/**
	 * Pointer count of the last event; a change resets the drag so that a finger added or lifted
	 * does not make the image jump.
	 */
	private int			pointerCount;
	boolean				isTouchEnabled;

	public ZoomImageView(Context context) {
		this(context, null);
	}

	public ZoomImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ZoomImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, this);
		setOnTouchListener(this);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		gestureDetector = new GestureDetector(context, new ZoomGestureListener(this));
	}

	/**
	 * Registers for layout callbacks so that the view size is known when the drawable is fitted.
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

	/**
	 * unregister OnGlobalLayoutListener
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}

	/**
	 * Fits the drawable into the view and centers it, once, after the first layout pass.
	 */
	@Override
	public void onGlobalLayout() {
		if (!laidOut) {
			int width = getWidth();
			int height = getHeight();

			Drawable d = getDrawable();
			if (d != null) {
				int drawableWidth = d.getIntrinsicWidth();
				int drawableHeight = d.getIntrinsicHeight();
				float scale = 1.0f;
				// Example: in a 1080x1920 view, a 2000x1000 drawable is only wider and gets
				// 1080/2000 = 0.54. A 540x960 drawable is smaller on both axes and gets min(2.0,
				// 2.0) = 2.0. A drawable that equals the view on an axis keeps 1.0.
				if (drawableHeight > height && drawableWidth < width) {
					scale = height * 1.0f / drawableHeight;
				} else if (drawableWidth > width && drawableHeight < height) {
					scale = width * 1.0f / drawableWidth;
				}
				
				if ((drawableWidth < width && drawableHeight < height)
						|| (drawableWidth > width && drawableHeight > height)) {
					scale = Math.min(width * 1.0f / drawableWidth, 1.0f * height / drawableHeight);
				}
				minScale = scale;
				maxScale = minScale * 4;
				midScale = minScale * 2;
				// Translating first puts the drawable's centre at the view centre, so scaling
				// about that centre keeps it centred.
				int dx = getWidth() / 2 - drawableWidth / 2;
				int dy = getHeight() / 2 - drawableHeight / 2;
				drawMatrix.postTranslate(dx, dy);
				drawMatrix.postScale(minScale, minScale, width / 2, height / 2);
				setImageMatrix(drawMatrix);
				// laidOut is set only when a drawable exists, so a later layout can still do the
				// fit.
				laidOut = true;
			}
		}
	}

	/**
	 * Reads the horizontal scale value from the image matrix.
	 * 
	 * @return ImageView's current scale
	 */
	public float getScale() {
		float[] values = new float[9];
		drawMatrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		float scale = getScale();
		float scaleFactor = detector.getScaleFactor();

		if (getDrawable() == null) {
			return true;
		}
		// Zoom only while there is room left in the gesture's direction.
		if ((scale < maxScale && scaleFactor > 1.0f)
				|| (scale > minScale && scaleFactor < 1.0f) ) {
			// judge scale range
			if (scale * scaleFactor < minScale) {
				// Example: with minScale 0.5 and maxScale 2, a scale of 1.8 with factor 1.25 would
				// reach 2.25, so the factor becomes 2/1.8 and the scale lands on 2.
				scaleFactor = minScale / scale;
			}
			if (scale * scaleFactor > maxScale) {
				scaleFactor = maxScale / scale;
			}
			drawMatrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
			// Scaling about the focus can open gaps or move the image off centre, so the bounds
			// are corrected before drawing.
			keepInBounds();
			setImageMatrix(drawMatrix);
		}
		return true;
	}

	/**
	 * to get ImageView's Matrix Rectangle
	 * 
	 * @return the drawable's bounds mapped through the current matrix
	 */

	private RectF getMatrixRectF() {
		Matrix matrix = drawMatrix;
		// create a RectF with no parameters, like an empty bag
		RectF rect = new RectF();
		Drawable d = getDrawable();
		if (d != null) {
			rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			// mapRect() method would do the mapping to rect
			matrix.mapRect(rect);
		}
		return rect;
	}

	/**
	 * Keeps the image edges inside the view and centers the image along any axis where it is smaller than the view.
	 */

	final void keepInBounds() {
		float deltaX = 0;
		float deltaY = 0;
		RectF mapedRect = getMatrixRectF();
		int viewWidth = getWidth();
		int viewHeight = getHeight();
		// When the image covers the view width, a gap on the left or right is closed; the right
		// check runs last and wins if both apply.
		if (mapedRect.width() >= viewWidth) {
			if (mapedRect.left > 0) {
				deltaX = -mapedRect.left;
			}
			if (mapedRect.right < viewWidth) {
				deltaX = viewWidth - mapedRect.right;
			}
		}
		
		if (mapedRect.height() >= viewHeight) {
			if (mapedRect.top > 0) {
				deltaY = -mapedRect.top;
			}
			if (mapedRect.bottom < viewHeight) {
				deltaY = viewHeight - mapedRect.bottom;
			}
		}
		
		// A narrower image is centred. Example: view width 1000 with left 100 and right 700 gives
		// 500 - 700 + 300 = 100, moving it to 200..800.
		if (mapedRect.width() < viewWidth) {
			deltaX = viewWidth / 2.0f - mapedRect.right + mapedRect.width() / 2;
		}
		if (mapedRect.height() < viewHeight) {
			deltaY = viewHeight / 2.0f - mapedRect.bottom + mapedRect.height() / 2;
		}
		drawMatrix.postTranslate(deltaX, deltaY);
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// The gesture listener gets first pick; when it handles the event, no scaling or dragging
		// is done.
		boolean result = gestureDetector.onTouchEvent(event);
		if (!result) {
			scaleDetector.onTouchEvent(event);
			int pointerCount = event.getPointerCount();
			float x = 0.0f;
			float y = 0.0f;
			for (int i = 0; i < pointerCount; i++) {
				x += event.getX(i);
				y += event.getY(i);
			}
			
			x /= pointerCount;
			y /= pointerCount;
			
			if (this.pointerCount != pointerCount) {
				this.isDragging = false;
				this.lastFocusX = x;
				this.lastFocusY = y;
			}
			
			this.pointerCount = pointerCount;

			switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE:
				float dx = x - this.lastFocusX;
				float dy = y - this.lastFocusY;

				if (!this.isDragging) {
					// A drag starts only once a move exceeds touchSlop; after that every move
					// pans.
					this.isDragging = this.isBeyondTouchSlop(dx, dy);
				}
				if (this.isDragging) {
					RectF rectF = this.getMatrixRectF();
					if (null != this.getDrawable()) {
						this.canScrollHorizontal = true;
						this.canScrollVertical = true;
						// Along an axis where the image is smaller than the view the move is
						// dropped, which keeps the centring from keepInBounds.
						if (rectF.width() < this.getWidth()) {
							this.canScrollHorizontal = false;
							dx = 0.0f;
						}
						if (rectF.height() < this.getHeight()) {
							this.canScrollVertical = false;
							dy = 0.0f;
						}
						drawMatrix.postTranslate(dx, dy);
						this.constrainDragBounds();
						this.setImageMatrix(drawMatrix);
					}
				}
				this.lastFocusX = x;
				this.lastFocusY = y;
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				this.pointerCount = 0;
				break;

			default:
				break;
			}

		}
		return true;
	}

	// Pulls the image back so that no gap opens at an edge along a scrollable axis after a drag.
	private void constrainDragBounds() {
		RectF matrixRectF = this.getMatrixRectF();
		int viewWidth = this.getWidth();
		int viewHeight = this.getHeight();
		float dx = 0.0f;
		float dy = 0.0f;

		if (matrixRectF.top > 0.0f && this.canScrollVertical)
			dy = -matrixRectF.top;
		if (matrixRectF.bottom < viewHeight && this.canScrollVertical) {
			dy = viewHeight - matrixRectF.bottom;
		}
		if (matrixRectF.left > 0.0f && this.canScrollHorizontal)
			dx = -matrixRectF.left;
		if (matrixRectF.right < viewWidth && this.canScrollHorizontal) {
			dx = viewWidth - matrixRectF.right;
		}
		drawMatrix.postTranslate(dx, dy);
	}

	private boolean isBeyondTouchSlop(float dx, float dy) {
		// Example: dx 6 and dy 8 give a distance of 10, which counts as a drag when touchSlop is
		// below 10.
		return Math.sqrt(dx * dx + dy * dy) > touchSlop;
	}

	
}
