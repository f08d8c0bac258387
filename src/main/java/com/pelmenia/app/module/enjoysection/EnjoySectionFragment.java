/*
 * Shows one product category as a paged RecyclerView. newInstance stores the category button in
 * the arguments, setContentView reads it back, initView builds the list and its header, and
 * initData requests page pageIndex. ProductListCallback fills or extends commodities and swaps in
 * the adapters; BottomLoadListener raises pageIndex and calls initData again while hasReachedEnd
 * is false. The header holding the section banners is shown only once SectionGroupCallback
 * answers.
 */
package com.pelmenia.app.module.enjoysection;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.R;
import com.pelmenia.app.adapter.CommodityRecyclerAdapter;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.home.ButtonInfoList;
import com.pelmenia.app.model.product.Commodity;
import com.pelmenia.app.util.PreferenceUtil;
import com.pelmenia.base.BaseFragment;
import com.pelmenia.base.recycler.ScrollListener;
import com.pelmenia.base.recycler.WrapperAdapter;
import com.pelmenia.base.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class EnjoySectionFragment extends BaseFragment {

    RecyclerView recyclerView;
    MyListView headerListView;
    View headerView;
    WrapperAdapter wrapperAdapter;
    ButtonInfoList buttonInfo;
    EnjoySectionAdapter sectionAdapter;
    CommodityRecyclerAdapter productAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * 1-based page number; ProductListCallback treats 1 as a fresh load that replaces the list and
     * any other value as an append.
     */
    int pageIndex = 1;
    List<Commodity> commodities = new ArrayList<>();
    /**
     * Set when a page returns fewer than pageSize items; BottomLoadListener then shows the end
     * state instead of requesting more.
     */
    boolean hasReachedEnd = false;
    /**
     * Compared with each page's size to detect the end: 20 items leaves paging open, 19 ends it.
     */
    int pageSize = 20;
    private ScrollListener scrollListener = new BottomLoadListener(this);

    public static EnjoySectionFragment newInstance(ButtonInfoList buttonInfo){
        EnjoySectionFragment fragment = new EnjoySectionFragment();
        Bundle arguments = new Bundle();
        // Keyed by the class's simple name; setContentView reads it back with the same key.
        arguments.putSerializable(ButtonInfoList.class.getSimpleName(),buttonInfo);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if(arguments!=null){
            // initData dereferences buttonInfo, so it depends on this having been set from the
            // arguments.
            buttonInfo = (ButtonInfoList) arguments.getSerializable(ButtonInfoList.class.getSimpleName());
        }
        View view = View.inflate(getActivity(), R.layout.fragment_enjoy_section,null);
        return view;
    }


    @Override
    public void initView(View view) {
            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            // This listener triggers every page request after the first.
            recyclerView.addOnScrollListener(scrollListener);
            // Inflated here but attached to the list only when SectionGroupCallback fills
            // headerListView.
            headerView = View.inflate(getActivity(), R.layout.common_header_enjoy_section,null);
            headerListView = (MyListView) headerView.findViewById(R.id.productListView);
    }

    @Override
    public void initData() {
        // Requests page pageIndex of the button's link id; the current pageIndex also tells
        // ProductListCallback whether to replace or append.
        GuanaiApi.listServiceProducts(GuanaiApp.getInstance().getUserId2(), PreferenceUtil.getString("38","38",getActivity()),
                "2", buttonInfo.getLinkId(), "", PreferenceUtil.getString("Longitude", ""), PreferenceUtil.getString(
                        "Latitude", ""), pageIndex, 2,new ProductListCallback(this));
    }

    @Override
    public void initListener() {

    }

    public void scrollToTop(){
        recyclerView.scrollToPosition(0);
    }
}
