/*
 * Caches the views of one pick-list row so that AddressAdapter can rebind recycled rows without
 * repeated findViewById lookups.
 */
package com.pelmenia.app.module.address;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pelmenia.app.R;

public class AddressViewHolder {
    final AddressAdapter adapter;
    TextView contactView;//联系人
    TextView phoneView;//手机号
    TextView addressView;//地址
    CheckBox defaultCheckBox;//勾选
    View itemView;

    public AddressViewHolder(AddressAdapter adapter, View view) {
        this.adapter = adapter;
        // The root view is kept so that AddressAdapter can attach its whole-row click listener to
        // it.
        this.itemView = view;
        this.contactView = ((TextView) view.findViewById(R.id.tv_address_contact));
        this.phoneView = ((TextView) view.findViewById(R.id.tv_address_phone));
        this.addressView = ((TextView) view.findViewById(R.id.tv_address_text));
        // The cast assumes the layout's isChosen view is a CheckBox. A different widget type there
        // would throw ClassCastException.
        this.defaultCheckBox = ((CheckBox) view.findViewById(R.id.isChosen));
    }
}
