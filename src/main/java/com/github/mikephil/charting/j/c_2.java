package com.github.mikephil.charting.j;

/**
 * 突出显示定义了可能的突出显示值。这个类引用的是所有图表表中可用的“DataSet”对象，只不过是x和y值的集合。
 * 因此，Highlight对象只作为给定x值的唯一标识符。
 * */
public class c_2 {

    /**
     * 突出显示的X值
     */
    public float a;

    /**
     * 所选条目属于的DataSet的索引
     */
    public int b;

    /**
     * 所选条目属于的DataSet
     */
    public com.github.mikephil.charting.d.g<?> c;

    /**
     * 构造函数，标识突出显示对象的x值和所属的DataSet。
     *
     * @param x X值是突出显示的
     * @param dataSetIndex DataSet索引
     * @param dataSet 所属的DataSet
     */
    public c_2(float x, int dataSetIndex, com.github.mikephil.charting.d.g<?> dataSet) {
        // Stores the arguments as given with no checks, so a null data set or negative index is
        // kept unchanged.
        this.a = x;
        this.b = dataSetIndex;
        this.c = dataSet;
    }

}
