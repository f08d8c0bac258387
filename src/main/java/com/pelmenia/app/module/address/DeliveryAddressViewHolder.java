/*
 * Caches the views of one delivery-address row so that DeliveryAddressAdapter can rebind recycled
 * rows without repeated lookups.
 */
package com.pelmenia.app.module.address;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pelmenia.app.R;

public class DeliveryAddressViewHolder {
    TextView contactView;//联系人
    TextView phoneView;//手机号
    TextView addressView;//地址
    CheckBox defaultCheckBox;//默认
    TextView editView;//编辑
    TextView deleteView;//删除
    final DeliveryAddressAdapter adapter;


    public DeliveryAddressViewHolder(
            DeliveryAddressAdapter adapter, View view) {
        this.adapter = adapter;
        this.contactView = ((TextView) view.findViewById(R.id.tv_address_contact));
        this.phoneView = ((TextView) view.findViewById(R.id.tv_address_phone));
        this.addressView = ((TextView) view.findViewById(R.id.tv_address_text));
        // Each cast assumes the layout declares that id with the matching widget type. A mismatch
        // throws ClassCastException when the row is first inflated.
        this.defaultCheckBox = ((CheckBox) view.findViewById(R.id.checkbox_set_default));
        // The edit and delete controls are TextViews used as clickable labels, and the adapter
        // attaches listeners to them.
        this.editView = ((TextView) view.findViewById(R.id.modify_address));
        this.deleteView = ((TextView) view.findViewById(R.id.delete_address));

    }
}
