// Stand-in for MPAndroidChart 2.x (not served): the axis of the x labels.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;
    private int spaceBetweenLabels = 4;

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    /** The least free space between two shown labels, in characters; labels that don't fit are skipped. */
    public int getSpaceBetweenLabels() {
        return spaceBetweenLabels;
    }

    public void setSpaceBetweenLabels(int characters) {
        spaceBetweenLabels = Math.max(0, characters);
    }
}
