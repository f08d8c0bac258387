/*
 * Reports zero rows, so the list never asks it for a row view.
 */
package com.pelmenia.app.module.store;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * An adapter with no rows, for lists whose whole content is their header views.
 */
public class EmptyAdapter extends BaseAdapter {

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Not reached while getCount is 0; it returns whatever view it was given.
        return convertView;
    }
}
