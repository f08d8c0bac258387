/*
 * Caches the text views of one item_lv_contact row so that ContactListAdapter can rebind a
 * recycled row without repeating findViewById. An instance lives in the row view's tag.
 */
package com.pelmenia.app.module.contacts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmenia.app.R;

public class ContactViewHolder
{

    final ContactListAdapter adapter;
    private View itemView;
    /**
     * ContactListAdapter.bindContact sets these package-private text views directly;
     * identificationLayout is looked up but held privately here.
     */
    TextView nameText;
    TextView sexText;
    TextView phoneText;
    private LinearLayout identificationLayout;
    TextView identificationTypeText;
    TextView identificationNumText;

    public ContactViewHolder(ContactListAdapter adapter, View itemView)
    {
        this.adapter = adapter;
        this.itemView = itemView;
        this.nameText = (TextView) itemView.findViewById(R.id.name_tv);
        this.sexText = (TextView) itemView.findViewById(R.id.sex_tv);
        this.phoneText = (TextView) itemView.findViewById(R.id.phone_tv);
        this.identificationLayout = (LinearLayout) itemView.findViewById(R.id.identification_ll);
        this.identificationTypeText = (TextView) itemView.findViewById(R.id.identification_type_tv);
        this.identificationNumText = (TextView) itemView.findViewById(R.id.identification_num_tv);
    }

}
