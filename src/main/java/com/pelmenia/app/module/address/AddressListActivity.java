/*
 * Lists the user's delivery addresses for management and opens the editor to add one. The
 * lifecycle hooks set the layout, wire the list to a DeliveryAddressAdapter, and then fetch the
 * related user's addresses. Both the adapter's refresh request and a successful add run loadData
 * again. Whether any address exists already decides if the editor opens as the first address,
 * which forces that address to be the default.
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
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.ViewUtils;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class AddressListActivity extends BaseActivity implements View.OnClickListener {

    private ListView addressListView;

    ProgressBar progressBar;

    private HeaderLayout header;

    private LinearLayout newAddressLayout;

    DeliveryAddressAdapter adapter;

    List<Address> addresses;

    @Override
    public void initArguments() {
        // The layout must be set here, before initListeners looks up its views.
        setContentView(R.layout.activity_address_list);
    }

    @Override
    public void initListeners() {
        header = (HeaderLayout) findViewById(R.id.header);
        addressListView = (ListView) findViewById(R.id.address_lv);
        newAddressLayout = (LinearLayout) findViewById(R.id.new_address_tv);
        progressBar = (ProgressBar) findViewById(R.id.app_progressbar);

        // AddressReloadListener lets the adapter ask this activity to run loadData again.
        adapter = new DeliveryAddressAdapter(addresses, this, new AddressReloadListener(this));
        addressListView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // The progress bar is shown before the request is sent. The AddressListCallback built with
        // this activity receives the result.
        ViewUtils.show(progressBar);

        GuanaiApi.listAddresses(GuanaiApp.getInstance().getRelatedUserId(), new AddressListCallback(this));
    }

    @Override
    public void initViewData() {
        newAddressLayout.setOnClickListener(AddressListActivity.this);

        header.setOnLeftImageViewClickListener(new AddressListFinishCallback(this));

    }

    @Override
    public void initViews() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.new_address_tv:
                MobclickAgent.onEvent(context, "click_deliveryaddlist_add");
                // When addresses exist, the editor opens through IntentNavigator with no address
                // and "101". With none, it opens directly for request 202 with isFirst set, so
                // AddressModifyActivity checks and locks its default box.
                if (CommonUtils.hasItems(addresses)) {
                    IntentNavigator.startAddressModify(this, null, "101");
                } else {
                    Intent intent = new Intent(context, AddressModifyActivity.class);
                    intent.putExtra("isFirst", true);
                    startActivityForResult(intent, 202);
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An address added (request 101, or 202 for the first one) with RESULT_OK reloads the list.
        if ((requestCode == 101 || requestCode == 202) && resultCode == RESULT_OK) {
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each page name started here is ended with the same name in onPause.
        MobclickAgent.onPageStart("管理收货地址页面");
        MobclickAgent.onEvent(this, "page_deliveryadd_list");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("管理收货地址页面");
        MobclickAgent.onPause(this);
    }
}
