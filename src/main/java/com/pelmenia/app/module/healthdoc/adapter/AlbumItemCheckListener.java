/*
 * Implemented by AlbumActivity's AlbumImageCheckListener; isChecked carries the toggle's state
 * after the tap.
 */
package com.pelmenia.app.module.healthdoc.adapter;

import android.widget.Button;
import android.widget.ToggleButton;

/**
 * Told when a photo of the album grid is checked or unchecked; chooseBt is the cell's checked mark.
 */
public interface AlbumItemCheckListener {
	void onItemChecked(ToggleButton toggleButton, int position, boolean isChecked, Button chooseBt);
}
