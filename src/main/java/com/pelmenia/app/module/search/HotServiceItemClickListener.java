/*
 * Runs a search for a tapped hot service: its numeric id becomes the string id (7 becomes "7") and
 * its type name becomes the category name, with no keyword or entry.
 */
package com.pelmenia.app.module.search;

import android.view.View;
import android.widget.AdapterView;

import com.pelmenia.app.model.hotservice.HotService;

class HotServiceItemClickListener implements AdapterView.OnItemClickListener {
    final CategoryIndexActivity activity;

    HotServiceItemClickListener(CategoryIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        activity.searchCategory(activity.hotServices.get(position).getId() + "", "", "", activity.hotServices.get(position).getTypeName());
    }
}
