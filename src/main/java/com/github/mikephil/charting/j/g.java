package com.github.mikephil.charting.j;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

/**
 * 此类保存图表的视图端口设置，处理用户触摸和手势功能方面的首要事项。
 * 还管理图表的尺寸、内容区域、缩放和平移。
 */
public class g {

    /**
     * 矩阵用于触摸事件。
     * */
    protected final Matrix a = new Matrix();

    /**
     * 图表的内容区域。
     * */
    protected RectF b = new RectF();

    /**
     * 图表宽度
     */
    protected float c = 0.f;

    /**
     * 图表高度
     */
    protected float d = 0.f;

    /**
     * Y轴最小缩放系数。默认情况下，这是1f。
     */
    private float e = 1f;

    /**
     * Y轴最大缩放系数。默认情况下，这是无限的。
     */
    private float f_3 = Float.MAX_VALUE;

    /**
     * X轴最小和最大缩放系数。
     */
    private float g = 1f, h = Float.MAX_VALUE;

    /**
     * 图表当前的X缩放。
     */
    private float i = 1f;

    /**
     * 图表当前的Y缩放。
     */
    private float j = 1f;

    /**
     * 当前图表x平移。
     */
    private float k = 0f;

    /**
     * 当前图表y平移。
     */
    private float l = 0f;


    /**
     * 拖动时x和y方向的额外偏移量。
     */
    private float m = 0f,n = 0f;

    /**
     * 将宽度和高度设置为新的图表像素维
     */
    public void a(float width, float height) {
        // Read the offsets before changing the size, because b() and d() derive right and bottom
        // from the old width and height.
        float offsetLeft = a();
        float offsetTop = c();
        float offsetRight = b();
        float offsetBottom = d();

        this.d = height;
        this.c = width;

        a(offsetLeft, offsetTop, offsetRight, offsetBottom);
    }

    public void a(float oLeft, float oTop, float oRight, float oBottom){
        // Offsets are insets from the edges. A width of 400 with oRight 20 puts the right edge at
        // 380.
        b.set(oLeft, oTop, c - oRight, d - oBottom);
    }

    /**
     * @return 图内偏移 左
     */
    public float a() {
        return b.left;
    }

    /**
     * @return  图内偏移   右
     */
    public float b() {
        return c - b.right;
    }

    /**
     * @return  图内偏移   上
     */
    public float c() {
        return b.top;
    }

    /**
     * @return  图内偏移   下
     */
    public float d() {
        return d - b.bottom;
    }

    /**
     * These four return the edge coordinates themselves, unlike a() to d(), which return offsets.
     */
    public float e() {return b.top;}
    public float f() {return b.left;}
    public float g() {return b.right;}
    public float h() {return b.bottom;}

    /**
     * @return 内容区域宽度
     */
    public float i() {
        return b.width();
    }

    public float j() {
        return b.height();
    }

    /**
     * Returns the live rectangle, so any change to it moves the content area.
     */
    public RectF k(){
        return b;
    }

    public PointF l(){
        return new PointF(b.centerX(), b.centerY());
    }

    public float m() {
        return d;
    }

    public float n() {
        return c;
    }



    /**
     * 返回一个在当前触摸矩阵基础上按X轴和Y轴缩放的新矩阵。
     *
     * @param scaleX
     * @param scaleY
     * @param touchX 缩放的x焦点
     * @param touchY 缩放的y焦点
     * @return 缩放的矩阵处理值
     */
    public Matrix b(float scaleX, float scaleY,
                                  float touchX, float touchY) {
        // Works on a copy, so the touch matrix itself is unchanged. The scale is applied about the
        // given focus point.
        Matrix matrix = new Matrix();
        matrix.set(a);
        matrix.postScale(scaleX, scaleY, touchX, touchY);
        return matrix;
    }


    /**
     * 返回改变缩放的视图端口
     *
     * @return
     */
    public Matrix a(Matrix newMatrix, View chart, boolean invalidate) {

        // Clamps in the touch matrix, then writes back into newMatrix so the caller sees the
        // clamped values. The same object is returned.
        a.set(newMatrix);

        a(a, b);

        if (invalidate)
            chart.invalidate();

        newMatrix.set(a);

        return newMatrix;
    }

    /**
     * 限制缩放和平移到允许值。
     *
     * @param matrix
     */
    public void a(Matrix matrix, RectF content) {

        float[] vals = new float[9];
        matrix.getValues(vals);

        float curTransX = vals[Matrix.MTRANS_X];
        float curScaleX = vals[Matrix.MSCALE_X];

        float curTransY = vals[Matrix.MTRANS_Y];
        float curScaleY = vals[Matrix.MSCALE_Y];

        // Clamps scale to the minimum and maximum. If the minimum exceeds the maximum, the maximum
        // wins.
        i = Math.min(Math.max(g, curScaleX), h);
        j = Math.min(Math.max(e, curScaleY), f_3);

        // A null content area leaves width and height at zero, which limits translation to the
        // extra drag offsets.
        float width = 0f,height = 0f;
        if(content != null){
            width = content.width();
            height = content.height();
        }

        // X translation stays within [-width*(scale-1) - m, m]. With a width of 300, scale 2 and m
        // 0, that range is [-300, 0].
        float minTransX = Math.min(Math.max(curTransX, -width * (i - 1f)-m), m);
        float maxTransY = Math.max(Math.min(curTransY, height * (j - 1f)+n), -n);

        k = minTransX;
        l = maxTransY;

        vals[Matrix.MTRANS_X] = k;
        vals[Matrix.MSCALE_X] = i;
        vals[Matrix.MTRANS_Y] = l;
        vals[Matrix.MSCALE_Y] = j;

        // Only scale and translation entries are rewritten; the other entries keep their values.
        matrix.setValues(vals);
    }

    /**
     * 设置x轴最小缩放系数，小于1时按1处理。
     *
     * @param scaleX
     */
    public void a(float scaleX) {

        // Values below 1 are raised to 1. The current matrix is re-clamped at once.
        if (scaleX < 1f)
            scaleX = 1f;

        this.g = scaleX;

        a(a, b);
    }

    /**
     * 设置x轴最大缩放系数。
     *
     * @param maxScaleX
     */
    public void b(float maxScaleX) {
        // There is no lower bound here. A maximum below the minimum becomes the effective scale.
        this.h = maxScaleX;
        a(a, b);
    }

    /**
     * 返回触摸矩阵-用于图表中的触摸事件
     *
     * @return
     */
    public Matrix o() {
        return a;
    }

    /**
     * Returns true if the given x and y values are in bounds, false if not.
     *
     * @param x
     * @param y
     * @return
     */
    public boolean b(float x, float y) {
        return c(x) && d(y);
    }

    /**
     * Returns true if the given x value is in bounds, false if not.
     *
     * @param x
     * @return
     */
    public boolean c(float x) {
        return e(x) && f(x);
    }

    /**
     * Returns true if the given y value is in bounds, false if not.
     *
     * @param y
     * @return
     */
    public boolean d(float y) {
        return g(y) && h(y);
    }

    /**
     * Returns true if the x value is not out of the left chart boundaries.
     * @param x
     * @return
     */
    public boolean e(float x){
        return b.left <= x ;
    }

    /**
     * Returns true if the x value is not out of the right chart boundaries.
     * @param x
     * @return
     */
    public boolean f(float x){
        // x is truncated to two decimals before the check, so 380.004 still counts as within a
        // right edge of 380. The left check has no truncation.
        return b.right >= (((int)(x*100))/100f) ;
    }

    /**
     * Returns true if the y value is not out of the top chart boundaries.
     * @param y
     * @return
     */
    public boolean g(float y){
        return b.top <= y;
    }

    /**
     * Returns true if the y value is not out of the bottom chart boundaries.
     * @param y
     * @return
     */
    public boolean h(float y){
        return b.bottom >= (((int)(y*100))/100f) ;
    }

    /**
     * Returns the current x scale factor.
     *
     * @return
     */
    public float p() {
        return i;
    }

    /**
     * Returns the current y scale factor.
     *
     * @return
     */
    public float q() {
        return j;
    }

    /**
     * zoom功能是一个完全缩小的条件，在这种情况下图表不需要任何更高的缩小。
     *
     * @return
     */
    public boolean r() {
        return t() && s();
    }

    public boolean s() {
        // True only when the current y scale is not above the minimum and the minimum is not above
        // 1.
        return !(this.j > this.e) && !(this.e > 1f);
    }

    public boolean t() {
        return !(this.i > this.g) && !(this.g > 1f);
    }

    /**
     * 设置x方向的额外拖动偏移量（dp）。
     *
     * @param offset
     */
    public void i(float offset) {
        // The value passed through f.a is stored, not the raw offset.
        this.m = f.a(offset);
    }
    /**
     * 设置y方向的额外拖动偏移量（dp）。
     *
     * @param offset
     */
    public void j(float offset) {
        this.n = f.a(offset);
    }

    /**
     * 如果没有添加任何偏移，则为true。
     * @return
     */
    public boolean u() {
        // Zero or negative offsets both count as none.
        return this.m <= 0 && this.n <= 0;
    }

    /**
     * Returns true if the chart is not yet fully zoomed out on the x-axis
     * @return
     */
    public boolean v() {
        return this.i > this.g;
    }

    /**
     * Returns true if the chart is not yet fully zoomed in on the x-axis
     * @return
     */
    public boolean w() {
        return this.i < this.h;
    }
}
