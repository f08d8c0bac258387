/*
 * Lets the user pick a delivery address and returns it as this activity's result under the
 * "address" extra. The list reloads on every resume through PickListCallback, and tapping an entry
 * returns it through PickAddressListener. Adding a new address through the editor reloads the list
 * with AddressIdMatchCallback, which returns the new address by its id. The header's right icon
 * opens AddressListActivity for management.
 */
package com.pelmenia.app.module.address;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.R;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.address.Address;
import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.app.util.ViewUtils;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class AddressPickActivity extends BaseActivity implements View.OnClickListener {

    private ListView addressListView;

    private HeaderLayout header;

    private LinearLayout newAddressLayout;

    ProgressBar progressBar;

    AddressAdapter adapter;

    List<Address> addresses;

    /**
     * The address passed in as the current one. initViews reads it and initListeners hands it to
     * the adapter, so initViews must run first.
     */
    private Address selectedAddress;

    @Override
    public void initArguments() {
        setContentView(R.layout.activity_address_pick);
    }

    @Override
    public void initListeners() {
        header = (HeaderLayout) findViewById(R.id.header);
        addressListView = (ListView) findViewById(R.id.address_lv);
        newAddressLayout = (LinearLayout) findViewById(R.id.new_address_tv);
        progressBar = (ProgressBar) findViewById(R.id.app_progressbar);

        adapter = new AddressAdapter(addresses, this, selectedAddress, new PickAddressListener(this));
        addressListView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        ViewUtils.show(progressBar);
        GuanaiApi.listAddresses(GuanaiApp.getInstance().getRelatedUserId(), new PickListCallback(this));
    }

    /**
     * The same fetch as loadData, but its callback finishes the activity once the given id is
     * found in the fresh list.
     */
    private void selectAddressById(String addressId) {
        ViewUtils.show(progressBar);
        GuanaiApi.listAddresses(GuanaiApp.getInstance().getRelatedUserId(), new AddressIdMatchCallback(this, addressId));
    }

    @Override
    public void initViewData() {
        newAddressLayout.setOnClickListener(AddressPickActivity.this);

        header.setOnLeftImageViewClickListener(new BackClickListener(this));

        header.setOnRightImageViewClickListener(new ManageClickListener(this));
    }

    @Override
    public void initViews() {
        selectedAddress = (Address) getIntent().getSerializableExtra("address");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.new_address_tv:
                MobclickAgent.onEvent(context, "click_deliveryaddcho_add");
                IntentNavigator.startAddressModify(this, null, "102");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The editor's "addressid" extra names the new address. Because onResume follows a result,
        // its loadData also sends a PickListCallback request.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            selectAddressById(data.getStringExtra("addressid"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the list after the user returns from AddressListActivity or the
        // editor.
        loadData();
        MobclickAgent.onPageStart("选择收货地址页面");
        MobclickAgent.onEvent(this, "page_deliveryadd_choose");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("选择收货地址页面");
        MobclickAgent.onPause(this);
    }
}
