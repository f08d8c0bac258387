package com.pelmenia.app.adapter;

import android.widget.TextView;

/**
 * Shared by both HotWordCategoryAdapter modes; each mode fills only its own field.
 */
class ItemViewHolder{
	TextView hotWordView;
	TextView categoryView;
}
