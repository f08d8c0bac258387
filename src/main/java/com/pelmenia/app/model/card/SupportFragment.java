/*
 * Shows a paged list of stores that support one product, filtered by the user's saved city.
 * newInstance stores the product id in the arguments, and setContentView reads it back. initData
 * turns the saved city name into an area id and loads page 1. The refresh and load-more listeners
 * then reload or append pages. Both request paths share the store list, the page counter and the
 * area id, and each callback changes the list before telling the adapter.
 */
package com.pelmenia.app.model.card;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import cz.msebera.android.httpclient.Header;

import com.pelmenia.app.model.BizCode;
import com.pelmenia.app.R;
import com.pelmenia.app.adapter.HealthCheckupStoreAdapter;
import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.org.BizResultOfArea;
import com.pelmenia.app.model.org.BizResultOfHealthCheckupStore;
import com.pelmenia.app.model.org.EnumAreaLevel;
import com.pelmenia.app.model.org.HealthCheckupStore;
import com.pelmenia.app.util.CacheUtils;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LogUtils;
import com.pelmenia.app.util.PreferenceUtil;
import com.pelmenia.app.util.ViewUtils;
import com.pelmenia.base.BaseFragment;
import com.pelmenia.base.pelmenia.base.refreshlayout.OnLoadListener;
import com.pelmenia.base.pelmenia.base.refreshlayout.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持该体检产品的门店列表
 */
public class SupportFragment extends BaseFragment {

    /**
     * Passed to the adapter in initView; setUpdata clears and refills it, setMoreData appends to
     * it, and both then call notifyDataSetChanged.
     */
    List<HealthCheckupStore> healthCheckupStores = new ArrayList<>();
    HealthCheckupStoreAdapter adapter;

    private long productid;

    /**
     * Number of the last page requested, starting at 1. onLoad raises it before the request, and
     * setMoreData's failure paths lower it again.
     */
    int page = 1;
    private String cityname;
    private BizResultOfArea area;
    /**
     * Area id sent with every request, set once in initData.
     */
    private String cityTd;
    private ListView listview;
    RefreshLayout refreshLayout;
    ProgressBar progressBar;
    FrameLayout exception_layout;

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires arguments holding "productid", which newInstance supplies; a missing key reads
        // as 0.
        productid = getArguments().getLong("productid");
        return  inflater.inflate(R.layout.fragment_suportstore, container, false);
    }

    @Override
    public void initView(View view) {

        refreshLayout = (RefreshLayout) view.findViewById(R.id.swipe_layout);
        listview = (ListView) view.findViewById(R.id.listview);
        adapter=new HealthCheckupStoreAdapter(healthCheckupStores,fatherActivity);
        listview.setAdapter(adapter);
        // Load-more stays off until a response returns a full page of 20.
        refreshLayout.setAllowLoad(false);
        progressBar  =  (ProgressBar) view.findViewById(R.id.app_progressbar);
        exception_layout= (FrameLayout) view.findViewById(R.id.exception_layout);

    }
    public static SupportFragment newInstance(long id) {
        SupportFragment fragment = new SupportFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("productid", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        // The fallback name is used when no city has been saved; if it matches no cached area, the
        // fixed id stays.
        cityname = PreferenceUtil.getString("cityname", "defaltname");
        area= CacheUtils.load(BizResultOfArea.class);
        // Take the id of the first cached area whose name equals the saved city name. A missing
        // cache, or a cache where nothing matches, gives the fixed id.
        cityTd="38";
        if( area!=null){
            for(int i=0;i<area.getAreaList().size();i++){
                if(cityname.equals(area.getAreaList().get(i).getAreaName())){
                    cityTd =area.getAreaList().get(i).getId();
                    break;
                }
            }
        }else {
            cityTd="38";
        }
        // Loads the first page as soon as the city id is known.
        setUpdata();

    }

    @Override
    public void initListener() {
        refreshLayout.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onLoad() {
                // Moves to the next page before asking for it; for example, after page 1 the
                // request asks for page 2.
                page++;
                setMoreData();
                // Clears the loading indicator straight away while the request keeps running;
                // progressBar shows the request until onFinish.
                refreshLayout.setLoading(false);
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setUpdata();
                // Same as for load-more: the refresh spinner is dismissed at once, and progressBar
                // tracks the request.
                refreshLayout.setRefreshing(false);
            }
        });

    }



    /**
     * 下拉获取数据
     */
    final void setUpdata(){
        // Resetting the counter makes the next load-more ask for page 2, not one past an older
        // position.
        page=1;
        HcsProductForm hcsProductForm = new HcsProductForm();
        hcsProductForm.setAreaId(cityTd);
        hcsProductForm.setAreaLevel(EnumAreaLevel.City.getLevel());
        hcsProductForm.setProductId(productid);
        // Always requests the literal page 1, whatever page holds.
        hcsProductForm.setPageInex(1);
        // onFinish hides the progress bar whether or not the request succeeded.
        ViewUtils.show(progressBar);
        GuanaiApi.filterHcsStores(hcsProductForm, new ApiCallback<BizResultOfHealthCheckupStore>() {
            @Override
            public void onSuccess(int statusCode, BizResultOfHealthCheckupStore body) {
                // A null body, an unsuccessful result, a code other than SUCCESS or a missing
                // return object only turn off load-more, and the current list stays on screen.
                if (body != null && body.isSuccessful() && BizCode.SUCCESS.equals(body.getCode()) && body.getReturnObject() != null) {
                    // Clearing first makes the response replace the list instead of extending it.
                    healthCheckupStores.clear();
                    healthCheckupStores.addAll(body.getReturnObject().getHealthCheckupStore());
                    if(LogUtils.isDebug()){
                        LogUtils.debug("TAG", "body:" + body);
                    }
                    adapter.notifyDataSetChanged();
                    if (CommonUtils.hasItems(body.getReturnObject().getHealthCheckupStore())) {
                        ViewUtils.hide(exception_layout);
                        // A page of exactly 20 may have more after it, so 20 items enable
                        // load-more and 13 disable it. An empty page shows the exception layout
                        // and leaves this setting as it was.
                        if (body.getReturnObject().getHealthCheckupStore().size() == 20) {
                            refreshLayout.setAllowLoad(true);
                        } else {
                            refreshLayout.setAllowLoad(false);
                        }
                    }else {
                        ViewUtils.show(exception_layout);
                    }

                } else {
                    refreshLayout.setAllowLoad(false);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ViewUtils.hide(progressBar);
            }
        });
    }

    /**
     * 上拉获取数据
     */
    final void setMoreData(){
        // Same filter as setUpdata, but asks for the current value of page.
        HcsProductForm form = new HcsProductForm();
        form.setAreaId(cityTd);
        form.setAreaLevel(EnumAreaLevel.City.getLevel());
        form.setProductId(productid);
        form.setPageInex(page);
        ViewUtils.show(progressBar);
        GuanaiApi.filterHcsStores(form, new ApiCallback<BizResultOfHealthCheckupStore>() {
            @Override
            public void onSuccess(int statusCode, BizResultOfHealthCheckupStore body) {
                // Unlike setUpdata, an empty page also goes to the else branch, so it undoes the
                // page step and stops further loading.
                if (body != null && body.isSuccessful() && BizCode.SUCCESS.equals(body.getCode()) && body.getReturnObject() != null && CommonUtils.hasItems(body.getReturnObject().getHealthCheckupStore())) {
                    // Appends, so earlier pages stay visible above the new ones.
                    healthCheckupStores.addAll(body.getReturnObject().getHealthCheckupStore());
                    if(LogUtils.isDebug()){
                        LogUtils.debug("TAG", "body:" + body);
                    }
                    adapter.notifyDataSetChanged();
                    if (CommonUtils.hasItems(body.getReturnObject().getHealthCheckupStore())) {
                        ViewUtils.hide(exception_layout);
                        // Same full-page rule: page 3 returning 7 stores turns load-more off.
                        if (body.getReturnObject().getHealthCheckupStore().size() == 20) {
                            refreshLayout.setAllowLoad(true);
                        } else {
                            refreshLayout.setAllowLoad(false);
                        }
                    } else {
                        ViewUtils.show(exception_layout);
                        refreshLayout.setAllowLoad(false);
                    }
                } else {
                    // Undoes onLoad's step so a later attempt asks for the same page again; page
                    // went from 2 to 3, and a failure puts it back to 2.
                    page--;
                    refreshLayout.setAllowLoad(false);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
                // A failed request also undoes the page step, but leaves load-more on, so the user
                // can retry the same page.
                page--;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ViewUtils.hide(progressBar);
            }
        });
    }

}
