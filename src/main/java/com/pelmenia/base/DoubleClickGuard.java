/*
 * isFastClick records the time of each call and returns true when the call comes less than 1000 ms
 * after the previous one. The first call compares against 0, so it returns false.
 */
package com.pelmenia.base;

public class DoubleClickGuard {
    private long lastClickTime;
    private long currentClickTime;

    public boolean isFastClick() {
        lastClickTime = currentClickTime;
        currentClickTime = System.currentTimeMillis();
        return (currentClickTime - lastClickTime < 1000);
    }
}
