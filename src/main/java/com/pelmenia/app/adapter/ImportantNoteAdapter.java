/*
 * Turns a list of notes into list rows, one per note. getCount sizes the widget, and getView
 * either inflates a new row and caches its TextView in an ImportantNoteViewHolder stored as the
 * view's tag, or reuses a recycled row's holder. The list is kept by reference, so changes to it
 * show only after the widget asks again.
 */
package com.pelmenia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmenia.app.R;
import com.pelmenia.app.model.store.ImpotentNote;

import java.util.List;

/**
 * Lists notes with a 1-based running number in front of each text.
 */
public class ImportantNoteAdapter extends BaseAdapter {
    private List<ImpotentNote> notes;
    private LayoutInflater inflater;
    private Context context;


    public ImportantNoteAdapter(Context context, List<ImpotentNote> notes) {
        this.notes = notes;
        this.context = context;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView, which reads notes directly, is never asked
        // for a row.
        return notes == null ? 0 : notes.size();
    }

    @Override
    public Object getItem(int position) {
        return notes == null ? 0 : notes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ImportantNoteViewHolder holder = null;
        // Every row built here gets a holder as its tag, which lets the else branch cast the tag
        // without a check.
        if (convertView == null) {
            holder = new ImportantNoteViewHolder(this);
            convertView = inflater.inflate(R.layout.item_lv_impotent_note, null);
            holder.noteText = (TextView) convertView.findViewById(R.id.text_note);
            convertView.setTag(holder);

        } else {
            holder = (ImportantNoteViewHolder) convertView.getTag();
        }
        // position+1 is added as an int before the strings join, so position 0 shows "1  "
        // followed by the note text.
        holder.noteText.setText(position+1+"  "+notes.get(position).getItemContent());
        return convertView;
    }
}
