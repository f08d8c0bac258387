/*
 * Shows the contacts for a booking, where a null entry stands for an unfilled slot and renders as
 * a numbered placeholder label. The ContactRole given at construction decides which detail rows
 * appear: CHECKER shows the identification row, other roles hide it, and DISPLAY also hides the
 * avatar. addContact, removeLastContact and replaceContact change the shared list, refresh the
 * view and then pass that same list to the ContactListListener.
 */
package com.pelmenia.app.module.store;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pelmenia.app.R;
import com.pelmenia.app.model.card.EnumGender;
import com.pelmenia.app.model.contact.Contact;
import com.pelmenia.app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactListAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater inflater;

    /**
     * The caller's list replaces this default in the constructor and is changed in place by the
     * three edit methods.
     */
    private List<Contact> contacts = new ArrayList<>();

    /**
     * Called after each successful edit with the adapter's live list, not a copy.
     */
    private ContactListListener listener;

    private ContactRole role;

    @Override
    public Object getItem(int position) {
        return getContact(position);
    }

    public ContactListAdapter(Context context, List<Contact> contacts,
                              ContactRole role, ContactListListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.contacts = contacts;
        this.listener = listener;
        this.role = role;
    }

    @Override
    public int getCount() {
        return this.contacts.size();
    }

    public Contact getContact(int index) {
        return this.contacts.get(index);
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater
                    .inflate(R.layout.item_lv_book_person, null);
            convertView.setTag(new ContactViewHolder(this, convertView));
        }

        Contact contact = getContact(index);
        ContactViewHolder viewHolder = (ContactViewHolder) convertView.getTag();
        bindContactView(index, contact, viewHolder);

        return convertView;

    }

    private void bindContactView(int index, Contact contact,
                                 ContactViewHolder viewHolder) {

        // A null entry shows only a label numbered from one. For example, index 0 reads 体检人1
        // (examinee 1) for CHECKER and 使用人1 (user 1) for other roles.
        if (contact == null) {
            ViewUtils.show(viewHolder.newContactView);
            ViewUtils.hide(viewHolder.nameView);
            ViewUtils.hide(viewHolder.sexLayout);
            ViewUtils.hide(viewHolder.phoneLayout);
            ViewUtils.hide(viewHolder.identificationLayout);


            if (role == ContactRole.CHECKER) {
                viewHolder.newContactView.setText("体检人" + (index + 1));
            } else {
                viewHolder.newContactView.setText("使用人" + (index + 1));
            }

            return;
        }

        // Visibility is reset on every bind because rows are recycled between placeholders and
        // filled contacts.
        if (role == ContactRole.CHECKER) {
            ViewUtils.hide(viewHolder.newContactView);
            ViewUtils.show(viewHolder.nameView);
            ViewUtils.show(viewHolder.sexLayout);
            ViewUtils.show(viewHolder.phoneLayout);
            ViewUtils.show(viewHolder.identificationLayout);
        } else {
            ViewUtils.hide(viewHolder.newContactView);
            ViewUtils.show(viewHolder.nameView);
            ViewUtils.show(viewHolder.sexLayout);
            ViewUtils.show(viewHolder.phoneLayout);
            ViewUtils.hide(viewHolder.identificationLayout);
        }
        if (role == ContactRole.DISPLAY) {
            ViewUtils.hide(viewHolder.avatarView);
        } else {
            ViewUtils.show(viewHolder.avatarView);
        }
        viewHolder.nameView.setText(contact.getName());
        // The sex string is compared with Male's value turned into text. A match shows 男 (male),
        // and any other string shows 女 (female).
        viewHolder.sexView.setText(contact.getSex().equals(""
                + EnumGender.Male.getVal()) ? "男" : "女");
        viewHolder.phoneView.setText(contact.getPhoneNum());
        // A null id type or type "1" shows 身份证 (ID card), and any other type shows 护照 (passport).
        if (contact.getIdType() != null && !contact.getIdType().equals("1")) {
            viewHolder.identificationTypeView.setText("护照");
        } else {
            viewHolder.identificationTypeView.setText("身份证");
        }

        // An empty or missing identity number shows 未填写 (not filled in).
        viewHolder.identificationNumView.setText(TextUtils.isEmpty(contact.getIdentityCard()) ? "未填写"
                : contact.getIdentityCard());

    }

    /**
     * Passing null appends a placeholder slot, since bindContactView draws null entries as
     * numbered labels.
     */
    public void addContact(Contact contact) {
        contacts.add(contact);
        notifyDataSetChanged();
        listener.onContactListChanged(contacts);
    }

    /**
     * On an empty list nothing is removed, but the view is still refreshed and the listener is
     * still notified.
     */
    public void removeLastContact() {
        if (contacts.size() >=1) {
            contacts.remove(contacts.size() - 1);
        }
        notifyDataSetChanged();
        listener.onContactListChanged(contacts);
    }

    /**
     * An invalid position or a null contact returns without refreshing the view or notifying the
     * listener. Removing and then inserting at the same index keeps every other contact at its
     * position.
     */
    public void replaceContact(int position, Contact contact) {

        if (contacts == null || position < 0 || position >= contacts.size()
                || contact == null) {
            return;
        }

        contacts.remove(position);
        contacts.add(position, contact);
        notifyDataSetChanged();
        listener.onContactListChanged(contacts);
    }
}
