/*
 * Shows a list screen with a header and a pull-to-refresh layout, filled with twenty placeholder
 * strings, "item - 0" to "item - 19", through a PhysicalGoodsAdapter. Header buttons, item clicks,
 * refresh and load-more each go to a separate listener holding this activity.
 */
package com.pelmenia.app.module.physicalgoods;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.pelmenia.app.R;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.pelmenia.base.pelmenia.base.refreshlayout.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class PhysicalGoodsListActivity extends BaseActivity implements View.OnClickListener {
    private HeaderLayout header;
    BaseAdapter adapter = null;
    RefreshLayout refreshLayout = null;
    private ListView listView = null;
    List<String> items = null;

    @Override
    public void initArguments() {
        setContentView(R.layout.activity_goods_list);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
        header = (HeaderLayout) findViewById(R.id.header_title);
        listView = (ListView) findViewById(R.id.listview);
        refreshLayout = (RefreshLayout) findViewById(R.id.swipe_layout);
        // Turns on loading more at the end of the list, which the load listener set in
        // initViewData handles.
        refreshLayout.setAllowLoad(true);
    }

    @Override
    public void loadData() {
        // Each run of loadData builds a new list and adapter, replacing any earlier ones on the
        // list view.
        items = new ArrayList<>();

        for (int i = 0; i < 20; i++) {
            items.add("item - " + i);
        }

        adapter = new PhysicalGoodsAdapter(this, items);
        listView.setAdapter(adapter);
    }

    @Override
    public void initViewData() {
        header.setOnLeftImageViewClickListener(new ListCloseCallback(this));
        header.setOnRightImageViewClickListener(new PhysicalGoodsSearchListener(this));
        listView.setOnItemClickListener(new PhysicalGoodsItemClickListener(this));

        refreshLayout.setOnRefreshListener(new PhysicalGoodsRefreshListener(this));
        refreshLayout.setOnLoadListener(new PhysicalGoodsLoadListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }
}
