/*
 * Holds a note row's text view, filled in once per inflation.
 */
package com.pelmenia.app.adapter;

import android.widget.TextView;

class NoteViewHolder{
	TextView contentText;
	
    final NoteAdapter adapter;
    NoteViewHolder(NoteAdapter adapter) {
        this.adapter = adapter;
    }
}
