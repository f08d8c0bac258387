/*
 * Plain per-row holder: the adapter fills noteText right after inflating a row, and adapter is
 * fixed at construction.
 */
package com.pelmenia.app.adapter;

import android.widget.TextView;

/**
 * Caches the note TextView so each inflated row calls findViewById once.
 */
class ImportantNoteViewHolder {
    TextView noteText;
    final ImportantNoteAdapter adapter;

    ImportantNoteViewHolder(ImportantNoteAdapter adapter) {
        this.adapter = adapter;
    }
}
