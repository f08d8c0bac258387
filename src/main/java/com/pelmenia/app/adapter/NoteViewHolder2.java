package com.pelmenia.app.adapter;

import android.widget.TextView;

/**
 * Holds the note row's text view and is kept in the row's tag.
 */
class NoteViewHolder2{
	TextView contentText;
	
    final NoteAdapter2 adapter;
    NoteViewHolder2(NoteAdapter2 adapter) {
        this.adapter = adapter;
    }
}
