/*
 * Turns chart values into screen pixels and back by chaining three matrices: a value-to-pixel
 * matrix built from the data range, the viewport handler's touch (zoom and pan) matrix, and an
 * offset matrix from the content area. The two one-argument a(...) setup methods must run before
 * any mapping, and again when the range, size or offsets change. Forward mapping applies the
 * value, touch and offset matrices in that order. b(float[]) applies the three inverses in reverse
 * order to turn a touch point back into values.
 */
package com.github.mikephil.charting.j;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.d.h;

import java.util.List;

/**
 * 转换器是逻辑部分，用于根据数据设置适当地转换数据点。
 * 它创建了必要的矩阵，用于转换值的数据到像素坐标系。
 */
public class d_2 {

    /**
     * 矩阵保存值到像素的转换
     */
    protected Matrix a;

    /**
     * 矩阵保存图表的偏移量。这用于绘制轴和标签。
     */
    protected Matrix b;

    /**
     * 用于获得正确处理的当前矩阵的ViewPortHandler
     */
    protected g c;

    /**
     * 值到像素转换的缓存矩阵
     */
    private Matrix d = new Matrix();

    /**
     * Both matrices start as identity, so mapping before setup leaves points unchanged; the
     * handler must be non-null because every mapping reads its matrices.
     */
    public d_2(g c) {

        this.a = new Matrix();
        this.b = new Matrix();

        this.c = c;
    }




    /**
     * 准备用于从给定的最小值和范围值到像素的转换的矩阵。
     * 这在值或维度变化时被调用。
     *
     * @param xChartMin
     * @param deltaX
     * @param deltaY
     * @param yChartMin
     */
    public void a(float xChartMin, float deltaX, float deltaY, float yChartMin) {

        // Pixels per value unit on each axis: a 600 px wide content area over a deltaX of 10 gives
        // scaleX 60.
        float scaleX = (c.i() / deltaX);
        float scaleY = (c.j() / deltaY);

        // Reset first so repeated calls rebuild the matrix instead of stacking onto the previous
        // scale.
        a.reset();

        // 沿负x的偏移
        a.postTranslate(-xChartMin, -yChartMin);
        // 乘以比例因子来缩放
        a.postScale(scaleX,-scaleY);
    }

    /**
     * Prepares the matrix that contains all offsets.
     *
     * @param inverted
     */
    public void a(boolean inverted) {

        // Not inverted: the minimum value lands on the content's bottom edge (chart height minus
        // bottom offset). Inverted: translating by -top and then scaling y by -1 maps a point to
        // top - y, so the minimum lands on the top edge instead.
        b.reset();

        // 根据是否倒转Y轴设置偏移
        if (!inverted)
            b.postTranslate(c.a(),
                    c.m() - c.d());
        else {
            b.setTranslate(c.a(), -c.c());
            b.postScale(1.0f, -1.0f);
        }
    }

    public float[] a(List<? extends h> entries, int start, com.github.mikephil.charting.d.a_2 barCharData, float phaseY) {



        //一条条目即是一组
        //一组有N条数据
        //数据从start开始


            float[] bufferRounded =  new float[entries.size() * 2];

            // Each entry becomes an (x, y) pair, with the bar's slot position as x and its value
            // scaled by phaseY as y.
            int    size        = barCharData.f();
            float  barWidthAll = barCharData.a();

            for (int buffer_index = 0; buffer_index < bufferRounded.length; buffer_index += 2) {
                com.github.mikephil.charting.d.h e   = entries.get(buffer_index / 2);
                int                     x   = e.e();
                // Because e.e() equals x, pos is x*barWidthAll + size*x + start + barWidthAll/2;
                // with x=2, barWidthAll=0.8, size=3, start=1 it gives 1.6 + 7 + 0.4 = 9.0.
                float                   pos = x * barWidthAll + (e.e() + (size - 1) * x + start) + barWidthAll / 2f;
                float                   y   = e.b();
                bufferRounded[buffer_index]     = pos;
                bufferRounded[buffer_index + 1] = y * phaseY;

            }



        // Maps through the combined matrix from a(), which gives the same result as applying the
        // three matrices one after another.
        a().mapPoints(bufferRounded);





        return bufferRounded;
    }



    /**
     * 将条目列表转换为水平条形图的像素点数组（x为值，y为位置）。
     *
     * @param entries 要转换的条目
     * @return 长度为 entries.size() * 2 的数组
     */
    public float[] b(List<? extends h> entries, int start, com.github.mikephil.charting.d.a_2 barCharData, float phaseY) {



        //一条条目即是一组
        //一组有N条数据
        //数据从start开始


        float[] bufferRounded =  new float[entries.size() * 2];

        int    size        = barCharData.f();
        float  barWidthAll = barCharData.a();

        for (int buffer_index = 0; buffer_index < bufferRounded.length; buffer_index += 2) {
            com.github.mikephil.charting.d.h e   = entries.get(buffer_index / 2);
            int                     x   = e.e();
            bufferRounded[buffer_index]     = e.b() * phaseY;
            // The same slot formula as the vertical version, but the value goes into x and the
            // position into y, for horizontal bars.
            bufferRounded[buffer_index + 1] = x * barWidthAll + ((size - 1) * x + x + start) + barWidthAll / 2f;

        }



        a().mapPoints(bufferRounded);




        return bufferRounded;
    }


    /**
     * 通过矩阵变换其值转换路径。
     *
     * @param path
     */
    public void a(Path path) {
        // The order matters: values become content pixels, then zoom/pan is applied, then the
        // content offset.
        path.transform(a);
        path.transform(c.o());
        path.transform(b);
    }

    /**
    * 将给定的点数组从值转换为像素点。
     */
    public void a(float[] pts) {
        a.mapPoints(pts);
        c.o().mapPoints(pts);
        b.mapPoints(pts);
    }

    /**
     * 垂直方向转换一个矩形
     *
     * @param r
     */
    public void a(RectF r, float phaseY) {

        // phaseY scales only the vertical extent before mapping, so an animation fraction such as
        // 0.5 draws a bar at half its height.
        r.top *= phaseY;
        r.bottom *= phaseY;

        a.mapRect(r);
        c.o().mapRect(r);
        b.mapRect(r);
    }

    /**
     * 水平方向转换一个矩形
     *
     * @param r
     */
    public void b(RectF r, float phaseX) {

        // The horizontal counterpart: phaseX shrinks left and right before mapping.
        r.left *= phaseX;
        r.right *= phaseX;

        a.mapRect(r);
        c.o().mapRect(r);
        b.mapRect(r);
    }



    /**
    * 获取矩阵对x-和y-values值到像素转换。
     */
    public Matrix a() {
        // Builds the product into the cached matrix d, so each call overwrites the matrix returned
        // by the previous call; callers must not keep it.
        d.set(a);
        d.postConcat(c.a);
        d.postConcat(b);
        return d;
    }

    /**
     * 通过逆矩阵将给定的像素点转换为值。
     *
     * @param pixels
     *            对应于屏幕上的像素。
     */
    public void b(float[] pixels) {

        // Each inverse is written into the same temporary matrix in turn, undoing offset, then
        // touch, then value in the reverse of the forward order.
        Matrix tmp = new Matrix();

        // 这里的顺序是值到像素转换的相反。
        b.invert(tmp);
        tmp.mapPoints(pixels);

        c.o().invert(tmp);
        tmp.mapPoints(pixels);
        a.invert(tmp);
        tmp.mapPoints(pixels);
    }

    /**
     * 从给定的触摸点计算值（x和y）
     *
     * 这就是在图表上触摸录制事件时所得到的值。在这里我们算一算。
     * 实际上，只需通过将x和y值传递给它来调用此方法。
     *
     *
     */
    public b_2 a(float x, float y) {
        float[] pts = new float[2];
        pts[0] = x;
        pts[1] = y;

        b(pts);

        // pts now holds value-space coordinates, which are wrapped in a b_2.
        return new b_2(pts[0], pts[1]);
    }

    private Matrix e = new Matrix();

    /**
     * 得到逆值的矩阵到像素转换。
     *
     * @return
     */
    public Matrix b() {
        // Inverts the combined matrix into the cached e, which the next call overwrites.
        a().invert(e);
        return e;
    }

}
