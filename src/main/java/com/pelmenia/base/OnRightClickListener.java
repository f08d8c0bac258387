/*
 * Callback interface with a single no-argument onClick method and no result.
 */
package com.pelmenia.base;

public interface OnRightClickListener {
    void onClick();
}
