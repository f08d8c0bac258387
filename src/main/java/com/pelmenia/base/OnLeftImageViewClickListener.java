package com.pelmenia.base;

/**
 * Left image click callback: the same role as OnRightClickListener, which HeaderLayout takes.
 */
public interface OnLeftImageViewClickListener extends OnRightClickListener {
}
