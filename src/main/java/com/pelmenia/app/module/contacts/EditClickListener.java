/*
 * Opens ContactModifyActivity to edit a picker row's contact. The contact comes from the adapter's
 * current list at the stored position and is passed along with the adapter's pickType.
 */
package com.pelmenia.app.module.contacts;

import android.content.Intent;
import android.view.View;

class EditClickListener implements View.OnClickListener
{
    final ContactPickerAdapter adapter;
    final int position;

    EditClickListener(ContactPickerAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(adapter.activity, ContactModifyActivity.class);
        intent.putExtra("TYPE", ContactEditMode.MODIFY_CONTACT);
        // The lookup happens at click time, so the list must still hold this position.
        intent.putExtra("contact", adapter.contacts.get(position));
        intent.putExtra("pickType", adapter.pickType);
        adapter.activity.startActivity(intent);
    }
}
