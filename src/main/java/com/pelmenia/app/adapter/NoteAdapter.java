/*
 * Shows notes as a list with one text row per note. getView inflates layout_note_item only when no
 * recycled view is offered and stores a NoteViewHolder as its tag. On every bind it sets the text
 * to the note's content.
 */
package com.pelmenia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmenia.app.R;
import com.pelmenia.app.model.store.Note;

import java.util.List;

public class NoteAdapter extends BaseAdapter {
	private List<Note> notes;
	private Context context;
	private LayoutInflater inflater;
	public NoteAdapter(Context context, List<Note> notes) {
		this.notes = notes;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return notes == null ? 0 : notes.size();
	}

	@Override
	public Object getItem(int position) {
		// With a null list this returns the boxed Integer 0 instead of a Note.
		return notes == null ? 0 : notes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NoteViewHolder holder;
		if (convertView == null) {
			holder = new NoteViewHolder(this);
			convertView = inflater.inflate(R.layout.layout_note_item, null);
			holder.contentText = (TextView)convertView.findViewById(R.id.text_note);
			convertView.setTag(holder);
		} else {
			holder = (NoteViewHolder) convertView.getTag();
		}
		// The text is set on every bind, so a recycled row always shows the note at this position.
		holder.contentText.setText(notes.get(position).getContent());
		return convertView;
	}

}
