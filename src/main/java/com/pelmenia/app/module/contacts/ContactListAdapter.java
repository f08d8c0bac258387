/*
 * Feeds the contact management list. Each row inflates item_lv_contact once and caches its views
 * in a ContactViewHolder kept as the view tag. On each bind, the row shows name, sex, phone and
 * identity fields from the contact at that position. setContacts replaces the list as a whole and
 * triggers a redraw.
 */
package com.pelmenia.app.module.contacts;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pelmenia.app.R;
import com.pelmenia.app.model.card.EnumGender;
import com.pelmenia.app.model.contact.Contact;

import java.util.ArrayList;
import java.util.List;

public class ContactListAdapter extends BaseAdapter
{
    private Activity activity;
    private LayoutInflater inflater;
    private List<Contact> contacts = new ArrayList<Contact>();
    private ContactItemListener listener;

    @Override
    public Object getItem(int position) {
        return getContact(position);
    }

    public ContactListAdapter(Activity activity, List<Contact> contacts, ContactItemListener listener){
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.contacts = contacts;
        this.listener = listener;
    }

    /**
     * Stores the caller's list by reference without copying it, so later changes to that list show
     * on the next redraw.
     */
    public void setContacts(List<Contact> contacts) {
        this.contacts = contacts;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is never asked for a position.
        return contacts ==null? 0:contacts.size();
    }

    public Contact getContact(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = inflater.inflate(R.layout.item_lv_contact,null);
            // A recycled convertView already carries its holder in the tag, so findViewById runs
            // only once per row view.
            convertView.setTag(new ContactViewHolder(this,convertView));
        }
        bindContact(getContact(position),(ContactViewHolder)convertView.getTag());

        return convertView;
    }

    private void bindContact(Contact contact, ContactViewHolder holder) {
        holder.nameText.setText(contact.getName());
        // Empty or "2" shows the placeholder, and the string form of EnumGender.Male's value shows
        // the male label. Any other value shows the female label; for example, sex "9" reads as
        // female.
        holder.sexText.setText(TextUtils.isEmpty(contact.getSex())? "未填写" :  (contact.getSex().equals("2")?"未填写":(contact.getSex().equals("" + EnumGender.Male.getVal())? "男" : "女")));
        holder.phoneText.setText(contact.getPhoneNum());
        if(contact.getIdType()!=null && contact.getIdType().equals("2"))
            holder.identificationTypeText.setText("护照");
        else
            holder.identificationTypeText.setText("身份证");
        holder.identificationNumText.setText(TextUtils.isEmpty(contact.getIdentityCard()) ?  "未填写" : contact.getIdentityCard());
        bindExtra(contact, holder);

    }

    private void bindExtra(final Contact contact, ContactViewHolder holder) {

    }

}
