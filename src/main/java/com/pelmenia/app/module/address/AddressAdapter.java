/*
 * List adapter for picking an address. Each row shows contact, phone and a full address line, and
 * a row tap hands its Address to an AddressActionListener. Rows are inflated once and reused
 * through an AddressViewHolder stored in the view tag. The address passed to the constructor marks
 * the checked row, and setAddresses swaps in a new list and redraws.
 */
package com.pelmenia.app.module.address;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pelmenia.app.R;
import com.pelmenia.app.model.address.Address;
import com.pelmenia.app.util.ColorUtils;

import java.util.List;

public class AddressAdapter extends BaseAdapter {
    private List<Address> addresses;
    private Activity activity;
    /**
     * May be null. In that case bindView leaves the checkbox state untouched for every row.
     */
    private Address selectedAddress;

    AddressActionListener listener;// 地址选中回调

    public AddressAdapter(List<Address> addresses, Activity activity,
                          Address address, AddressActionListener listener) {
        this.addresses = addresses;
        this.activity = activity;
        this.listener = listener;
        this.selectedAddress = address;
    }

    /**
     * The list reference is stored as is, not copied. A null list is allowed and shows zero rows.
     */
    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView can render before data arrives.
        return (addresses == null) ? 0 : addresses.size();
    }

    @Override
    public Object getItem(int position) {
        return getAddress(position);
    }

    /**
     * No bounds or null check; the caller must pass a position below getCount().
     */
    public Address getAddress(int position) {
        return addresses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Only a fresh view gets a holder. A recycled convertView already carries one in its tag,
        // so the cast below relies on every view having been created here.
        if (convertView == null) {
            view = View.inflate(activity, R.layout.item_lv_address_pick, null);
            view.setTag(new AddressViewHolder(this, view));
        }
        // Rebinding runs for both new and recycled views, so no value from a previous row can
        // linger.
        bindView(getAddress(position), (AddressViewHolder) view.getTag());
        return view;
    }

    private void bindView(Address address, AddressViewHolder holder) {
        holder.contactView.setText(address.getContact());
        holder.phoneView.setText(address.getCellPhone());
        // The default address gets a colored prefix wrapped in HTML by ColorUtils, and
        // Html.fromHtml renders it. The province, city, district and street text is concatenated
        // with no separators. For example, a default address reads as the prefix followed by
        // province, city, district and street, all run together.
        CharSequence text = Html.fromHtml(((address.isDefault()) ? ColorUtils
                .colorText("【默认】", "#8bc93c") : "")
                + address.getArea_ProvinceName()
                + address.getArea_CityName()
                + address.getArea_DistrictName() + address.getAddr());
        holder.addressView.setText(text);
        // Rows match by id equality, so only the row whose id equals the selected address id is
        // checked. The checkbox is then disabled, so it shows state but cannot be toggled by the
        // user.
        if (null != selectedAddress) {
            if (address.getId() == selectedAddress.getId()) {
                holder.defaultCheckBox.setChecked(true);
            } else {
                holder.defaultCheckBox.setChecked(false);
            }
            holder.defaultCheckBox.setEnabled(false);
        }

        bindListeners(address, holder);
    }

    private void bindListeners(Address address, AddressViewHolder holder) {
        // A new listener is created on each bind, so a recycled row always reports the address it
        // currently shows.
        holder.itemView.setOnClickListener(new AddressItemClickListener(this,
                address));
    }

}
