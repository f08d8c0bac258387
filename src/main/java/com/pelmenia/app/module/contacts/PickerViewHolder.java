/*
 * Caches the views of one item_lv_contact_picker row for ContactPickerAdapter. The adapter keeps
 * it in the row view's tag and uses its package-private fields to bind contact data, visibility,
 * tick state and click listeners.
 */
package com.pelmenia.app.module.contacts;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmenia.app.R;

public class PickerViewHolder
{
    final ContactPickerAdapter adapter;
    /**
     * Root row view; the adapter puts the pick handler on it, so tapping anywhere on the row
     * picks.
     */
    View itemView;
    /**
     * The box only shows state: bindView clears it, and the adapter and CheckClickListener tick it
     * for contacts already in checkedContacts.
     */
    CheckBox checkBox;
    TextView nameText;
    TextView sexText;
    LinearLayout sexLayout;
    TextView phoneText;
    LinearLayout identificationLayout;
    TextView identificationTypeText;
    TextView identificationNumText;
    TextView editText;
    TextView incompleteText;

    public PickerViewHolder(ContactPickerAdapter adapter, View itemView)
    {
        this.adapter = adapter;
        this.itemView = itemView;
        this.editText = (TextView) itemView.findViewById(R.id.edit);
        this.checkBox = (CheckBox) itemView.findViewById(R.id.isChosen);
        this.nameText = (TextView) itemView.findViewById(R.id.name_tv);
        this.sexText = (TextView) itemView.findViewById(R.id.sex_tv);
        this.sexLayout = (LinearLayout) itemView.findViewById(R.id.sex_ll);
        this.phoneText = (TextView) itemView.findViewById(R.id.phone_tv);
        this.identificationLayout = (LinearLayout) itemView.findViewById(R.id.identification_ll);
        this.identificationTypeText = (TextView) itemView.findViewById(R.id.identification_type_tv);
        this.identificationNumText = (TextView) itemView.findViewById(R.id.identification_num_tv);
        this.incompleteText = (TextView) itemView.findViewById(R.id.information_incomplete_tv);
    }

}
