package com.pelmenia.app.adapter;

/**
 * Chooses which data source and row layout HotWordCategoryAdapter uses for its rows.
 */
public enum DisplayType {
	HotWord,
	Category;
}
