/*
 * Opens ContactModifyActivity to edit the tapped row's contact, with PICK_CHECKER as pick type and
 * the manage flag set.
 */
package com.pelmenia.app.module.contacts;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ContactListItemClickListener implements AdapterView.OnItemClickListener
{
    final ContactListActivity activity;

    ContactListItemClickListener(ContactListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Intent intent = new Intent(activity, ContactModifyActivity.class);
        intent.putExtra("TYPE", ContactEditMode.MODIFY_CONTACT);
        // Indexes activity.contacts rather than the adapter, so the two must hold the same list in
        // the same order.
        intent.putExtra("contact", activity.contacts.get(position));
        intent.putExtra("pickType", PickType.PICK_CHECKER);
        intent.putExtra("isManage", true);
        activity.startActivity(intent);
    }
}
