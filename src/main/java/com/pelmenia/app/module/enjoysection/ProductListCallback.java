/*
 * Handles one page of the section fragment's product request. On page 1 it replaces the list,
 * builds fresh adapters and requests the section banners for the header; on later pages it
 * appends. In both cases it marks the end when a page is short, refreshes the list and returns the
 * load state to Normal so BottomLoadListener can fetch again.
 */
package com.pelmenia.app.module.enjoysection;

import com.pelmenia.app.adapter.CommodityRecyclerAdapter;
import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.product.BizResultOfProductList;
import com.pelmenia.app.util.PreferenceUtil;
import com.pelmenia.base.recycler.LoadState;
import com.pelmenia.base.recycler.LoadStateUtils;
import com.pelmenia.base.recycler.WrapperAdapter;

class ProductListCallback extends ApiCallback<BizResultOfProductList> {

    final EnjoySectionFragment fragment;

    ProductListCallback(EnjoySectionFragment theFragment){
        fragment = theFragment;
    }

    @Override
    public void onSuccess(int status, BizResultOfProductList data) {
        handleResult(status,data);
    }

    public void handleResult(int status,BizResultOfProductList data){
        // pageIndex 1 means a first load, so the adapters are created here and not on later pages.
        if(fragment.pageIndex==1){
            // A first page of 12 with pageSize 20 is short, so paging stops right away.
            if(data.getProductList().size()<fragment.pageSize){
                fragment.hasReachedEnd = true;
            }
            // The fragment takes the response's list object itself, so later pages appended to
            // commodities land in the list the new adapter was built over.
            fragment.commodities = data.getProductList();
            fragment.productAdapter = new CommodityRecyclerAdapter(fragment.getActivity(),fragment.commodities,new CommodityItemClickListener(this));
            fragment.wrapperAdapter = new WrapperAdapter(fragment.productAdapter);
            fragment.recyclerView.setAdapter(fragment.wrapperAdapter);
            // The banner request runs only on the first page, so the header is built once per
            // fresh load.
            GuanaiApi.loadActiveCategories(PreferenceUtil.getString("38","38",fragment.getActivity()),false,
                    fragment.buttonInfo.getLinkId(),new SectionGroupCallback(this));
        }else{
            if(data.getProductList().size()<fragment.pageSize){
                fragment.hasReachedEnd = true;
            }
            // Appends to the list the adapter holds; the notify below makes the new rows appear.
            fragment.commodities.addAll(data.getProductList());
        }
        // Runs on both branches, after the adapters exist.
        fragment.wrapperAdapter.notifyDataSetChanged();
        // Resetting to Normal lets the next bottom scroll start another request.
        LoadStateUtils.setLoadState(fragment.recyclerView, LoadState.Normal);
    }
}
