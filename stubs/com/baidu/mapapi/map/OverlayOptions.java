// Stand-in for the Baidu map SDK (not served): the description of something to put on the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay create();
}
