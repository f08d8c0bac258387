/*
 * Handles a tap on a picker row. A contact whose id is already in the adapter's checkedContacts
 * keeps its box ticked and gets a toast. Any other contact is handed to the adapter's pickListener
 * with its completeness flag from checkableFlags.
 */
package com.pelmenia.app.module.contacts;

import android.view.View;

import com.pelmenia.app.model.contact.Contact;
import com.pelmenia.app.util.CommonUtils;

class CheckClickListener implements View.OnClickListener
{
    final ContactPickerAdapter adapter;
    final Contact contact;
    final PickerViewHolder holder;
    final int position;

    CheckClickListener(ContactPickerAdapter adapter, Contact contact, PickerViewHolder holder, int position)
    {
        this.adapter = adapter;
        this.contact = contact;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        // Matching is by id only, and the loop keeps going after a match, so duplicates in
        // checkedContacts just tick the box again.
        boolean equals = false;
        if (adapter.checkedContacts != null && adapter.checkedContacts.size() != 0) {

            for (Contact checkedContact : adapter.checkedContacts){
                if (contact.getId().equals(checkedContact.getId())){
                    holder.checkBox.setChecked(true);
                    equals = true;
                }
            }
        }
        if (!equals)
            adapter.pickListener.onPicked(adapter.checkableFlags.get(position), contact);
        else
            CommonUtils.showToast(adapter.activity, "请不要选择重复的联系人");
    }

}
