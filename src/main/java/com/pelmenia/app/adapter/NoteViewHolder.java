package com.pelmenia.app.adapter;

import android.widget.TextView;

/**
 * Caches the note TextView so each inflated row calls findViewById once.
 */
class NoteViewHolder {
    TextView noteText;
    final NoteAdapter adapter;

    NoteViewHolder(NoteAdapter adapter) {
        this.adapter = adapter;
    }
}
