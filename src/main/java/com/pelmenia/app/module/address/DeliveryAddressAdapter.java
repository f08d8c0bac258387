/*
 * List adapter for managing delivery addresses. Each row shows contact, phone and address, with a
 * default checkbox and edit and delete actions. Rows are inflated once and reused through a
 * DeliveryAddressViewHolder kept in the view tag. Click listeners for edit, delete and set-default
 * are rebuilt on every bind. The delete and set-default flows end in server calls whose callbacks
 * notify the AddressRefreshListener.
 */
package com.pelmenia.app.module.address;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pelmenia.app.R;
import com.pelmenia.app.model.address.Address;
import com.pelmenia.base.pelmenia.base.dialog.ConfirmDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class DeliveryAddressAdapter extends BaseAdapter {
    /**
     * Package-visible because the row listeners and the delete dialog use it as their context and
     * analytics target.
     */
    Activity activity;
    /**
     * Package-visible because DeleteCallback and SetDefaultCallback reach it through this adapter.
     */
    AddressRefreshListener listener;
    private List<Address> addresses;

    public DeliveryAddressAdapter(List<Address> addresses, Activity activity,
                                  AddressRefreshListener listener) {
        this.addresses = addresses;
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * The reference is stored without copying. Null is allowed and gives zero rows.
     */
    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (addresses == null) ? 0 : addresses.size();
    }

    @Override
    public Object getItem(int position) {
        return getAddress(position);
    }

    public Address getAddress(int position) {
        // No bounds check; the position must be below getCount().
        return addresses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Only a newly inflated view gets a holder, so every recycled view must come from this
        // method.
        if (convertView == null) {
            view = View.inflate(activity, R.layout.item_lv_address, null);
            view.setTag(new DeliveryAddressViewHolder(this, view));
        }
        bindView(getAddress(position), (DeliveryAddressViewHolder) view.getTag());
        return view;
    }

    private void bindView(Address address, DeliveryAddressViewHolder holder) {
        holder.contactView.setText(address.getContact());
        holder.phoneView.setText(address.getCellPhone());
        // The four parts are concatenated with no separators, and a null part would appear as the
        // text "null".
        holder.addressView.setText(address.getArea_ProvinceName() + address.getArea_CityName() + address.getArea_DistrictName() + address.getAddr());
        holder.defaultCheckBox.setChecked(address.isDefault());//设置默认地址
        // A default address cannot be unchecked from its row. Only a non-default address's
        // checkbox can be clicked, which makes it the default.
        holder.defaultCheckBox.setClickable(!address.isDefault());
        holder.defaultCheckBox.setEnabled(!address.isDefault());

        bindListeners(address, holder);
    }

    /**
     * New listeners are created on each bind so that recycled rows act on the address they now
     * display.
     */
    private void bindListeners(Address address, DeliveryAddressViewHolder holder) {
        holder.editView.setOnClickListener(new AddAddressClickListener(this, address));
        holder.deleteView.setOnClickListener(new DeleteAddressClickListener(this, address));
        holder.defaultCheckBox.setOnClickListener(new SetDefaultClickListener(this, address, holder));
    }

    /**
     * Builds and shows a two-button confirmation dialog for the given address. Cancel only closes
     * it, while confirm sends the delete request through ConfirmDeleteListener. The dialog object
     * is passed to both listeners so that each can dismiss it.
     */
    void confirmDelete(Address address) {
        MobclickAgent.onEvent(this.activity, "popup_deliveryadd_delete");
        ConfirmDialog dialog = new ConfirmDialog(this.activity);
        dialog.setTitle("温馨提示");
        dialog.setMessage("确认删除此收货地址吗？");
        dialog.setNegativeButton("取消", new CancelDeleteListener(this, dialog));
        dialog.setPositiveButton("确认", new ConfirmDeleteListener(this, dialog, address));
        dialog.show();
    }
}
