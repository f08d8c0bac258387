/*
 * Backs the contact picker list. For each contact it first computes a completeness flag according
 * to pickType. Each row then shows the contact's fields and an incomplete marker for flagged
 * contacts. It also shows a tick taken from checkedContacts and click handlers for picking and
 * editing. CheckClickListener and EditClickListener read activity, contacts, pickType,
 * checkableFlags, checkedContacts and pickListener directly through package-private fields.
 * computeCheckableFlags must run whenever contacts changes so that checkableFlags stays
 * index-aligned with contacts.
 */
package com.pelmenia.app.module.contacts;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pelmenia.app.R;
import com.pelmenia.app.model.card.EnumGender;
import com.pelmenia.app.model.contact.Contact;
import com.pelmenia.app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactPickerAdapter extends BaseAdapter
{
    Activity activity;
    List<Contact> contacts = new ArrayList<Contact>();
    /**
     * Holds one entry per contact, in the same order, and stays null until a non-null list has
     * been set.
     */
    List<Boolean> checkableFlags;
    OnContactPickListener pickListener;
    PickType pickType;
    /**
     * Contacts already chosen; matched by id to tick rows and to refuse picking them again. May be
     * null.
     */
    List<Contact> checkedContacts;

    @Override
    public Object getItem(int position) {
        return getContact(position);
    }

    public ContactPickerAdapter(Activity activity,
                                List<Contact> contacts,
                                List<Contact> checkedContacts,
                                PickType pickType,
                                OnContactPickListener pickListener)
    {
        this.activity = activity;
        this.contacts = contacts;
        this.pickListener = pickListener;
        this.pickType = pickType;
        this.checkedContacts = checkedContacts;
        // pickType must be set before this call because computeCheckableFlags switches on it, and
        // a null pickType makes that switch throw a NullPointerException.
        if(this.contacts != null){
            computeCheckableFlags();
        }
    }

    public void setContacts(List<Contact> contacts)
    {
        this.contacts = contacts;
        // A null list keeps the old checkableFlags, which getCount then ignores by reporting zero
        // rows.
        if(this.contacts != null){
            computeCheckableFlags();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return contacts ==null? 0:contacts.size();
    }

    public Contact getContact(int position)
    {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A row is inflated once without a parent, then reused with its holder kept in the view
        // tag.
        if(convertView ==null)
        {
            convertView = View.inflate(activity, R.layout.item_lv_contact_picker,null);
            convertView.setTag(new PickerViewHolder(this,convertView));
        }
        bindView(position, getContact(position), (PickerViewHolder) convertView.getTag());
        return convertView;
    }

    private void bindView(int position, Contact contact, PickerViewHolder holder)
    {
        holder.nameText.setText(contact.getName());
        // Uses the same sex mapping as ContactListAdapter: empty or "2" shows the placeholder,
        // Male's value shows the male label, and anything else the female label.
        holder.sexText.setText(TextUtils.isEmpty(contact.getSex())? "未填写" :  (contact.getSex().equals("2")?"未填写":(contact.getSex().equals("" + EnumGender.Male.getVal())? "男" : "女")));
        holder.phoneText.setText(contact.getPhoneNum());
        // Any idType other than "1", for example "2" or "3", shows the passport label; null and
        // "1" show the ID-card label.
        if(contact.getIdType()!=null && !contact.getIdType().equals("1"))
            holder.identificationTypeText.setText("护照");
        else
            holder.identificationTypeText.setText("身份证");
        holder.identificationNumText.setText(!TextUtils.isEmpty(contact.getIdentityCard())? contact.getIdentityCard() : "未填写");

        // Unboxes the flag at this row's position, so checkableFlags must hold at least getCount
        // entries.
        if(!checkableFlags.get(position)){
            ViewUtils.show(holder.incompleteText);
        }else {
            ViewUtils.hide(holder.incompleteText);
        }

        // PICK_CONTACT shows identification and sex, and PICK_USER shows only identification.
        // PICK_CHECKER, PICK_TEETHER and PICK_CHECKER_WITHOUT_REPORT hide both.
        if(pickType == PickType.PICK_CONTACT)
        {
            ViewUtils.show(holder.identificationLayout);
            ViewUtils.show(holder.sexLayout);
        }
        else  if(pickType == PickType.PICK_USER)
        {
            ViewUtils.show(holder.identificationLayout);
            ViewUtils.hide(holder.sexLayout);
        }
        else if(pickType == PickType.PICK_CHECKER)
        {
            ViewUtils.hide(holder.identificationLayout);
            ViewUtils.hide(holder.sexLayout);
        }
        else if(pickType == PickType.PICK_TEETHER)
        {
            ViewUtils.hide(holder.identificationLayout);
            ViewUtils.hide(holder.sexLayout);
        }
        else if(pickType == PickType.PICK_CHECKER_WITHOUT_REPORT)
        {
            ViewUtils.hide(holder.identificationLayout);
            ViewUtils.hide(holder.sexLayout);
        }
        // Clears any tick a recycled row may carry before bindChecked sets it again for matches,
        // so the order of these three calls matters.
        holder.checkBox.setChecked(false);
        bindClickListeners(position, contact, holder);
        bindChecked(position, contact, holder);

    }

    private void bindChecked(int position, Contact contact, PickerViewHolder holder)
    {
        // A null or empty checkedContacts leaves the box unticked; calling equals on getId needs a
        // non-null id on each shown contact.
        if (checkedContacts != null && checkedContacts.size() != 0) {
            for(Contact checkedContact : checkedContacts){
                if (contact.getId().equals(checkedContact.getId())){
                    holder.checkBox.setChecked(true);
                }
            }

        }
    }

    private void bindClickListeners(int position, Contact contact, PickerViewHolder holder)
    {
        // New listeners are made on every bind so that each one captures this row's current
        // contact and position.
        holder.itemView.setOnClickListener(new CheckClickListener(this,contact,holder,position));
        holder.editText.setOnClickListener(new EditClickListener(this,position));
    }


    /**
     * Rebuilds checkableFlags with one Boolean per contact in list order. A contact counts as
     * complete when every field that pickType requires is non-empty. For example, under
     * PICK_CONTACT, name "A" with an empty phone gives false.
     */
    private void computeCheckableFlags()
    {
        checkableFlags = new ArrayList<>();
        switch (pickType)
        {
            // Requires only name and phone.
            case PICK_CONTACT:
                for(Contact contact: contacts) {
                    if( !TextUtils.isEmpty(contact.getName())
                            && !TextUtils.isEmpty(contact.getPhoneNum()) )
                    {
                         checkableFlags.add(true);
                    } else {
                        checkableFlags.add(false);
                    }
                }
                break;
            // Adds sex to the PICK_CONTACT fields.
            case PICK_USER:
                for(Contact contact: contacts) {
                    if( !TextUtils.isEmpty(contact.getName())
                            && !TextUtils.isEmpty(contact.getSex())
                            && !TextUtils.isEmpty(contact.getPhoneNum()))
                    {
                        checkableFlags.add(true);
                    } else {
                        checkableFlags.add(false);
                    }
                }
                break;
            // The largest set: the PICK_USER fields plus identity card, birthday, marital status
            // and the three to* fields.
            case PICK_CHECKER:
                for(Contact contact: contacts) {
                    if( !TextUtils.isEmpty(contact.getName())
                            && !TextUtils.isEmpty(contact.getSex())
                            && !TextUtils.isEmpty(contact.getPhoneNum())
                            && !TextUtils.isEmpty(contact.getIdentityCard())
                            && !TextUtils.isEmpty(contact.getBirthday())
                            && !TextUtils.isEmpty(contact.getToName())
                            && !TextUtils.isEmpty(contact.getToAdress())
                            && !TextUtils.isEmpty(contact.getToPhoneNum())
                            && !TextUtils.isEmpty(contact.getMaritalStatus())
                            )
                    {
                        checkableFlags.add(true);
                    } else {
                        checkableFlags.add(false);
                    }
                }
                break;
            // Same as PICK_CHECKER without the three to* fields.
            case PICK_CHECKER_WITHOUT_REPORT:
                for(Contact contact: contacts) {
                    if( !TextUtils.isEmpty(contact.getName())
                            && !TextUtils.isEmpty(contact.getSex())
                            && !TextUtils.isEmpty(contact.getPhoneNum())
                            && !TextUtils.isEmpty(contact.getIdentityCard())
                            && !TextUtils.isEmpty(contact.getBirthday())
                            && !TextUtils.isEmpty(contact.getMaritalStatus())
                            )
                    {
                        checkableFlags.add(true);
                    } else {
                        checkableFlags.add(false);
                    }
                }
                break;
            // Requires name, sex, phone and identity card.
            case PICK_TEETHER:
                for(Contact contact: contacts) {
                    if( !TextUtils.isEmpty(contact.getName())
                            && !TextUtils.isEmpty(contact.getSex())
                            && !TextUtils.isEmpty(contact.getPhoneNum())
                            && !TextUtils.isEmpty(contact.getIdentityCard())
                            )
                    {
                        checkableFlags.add(true);
                    } else {
                        checkableFlags.add(false);
                    }
                }
            default:
                break;
        }
    }
}
