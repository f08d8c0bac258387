/*
 * Lists the user's health documents, or shows a prompt and an add button when there are none. When
 * the user is logged in, the network is up and a user id exists, onStart shows the progress bar
 * and calls GuanaiApi.listHealthDocs with a HealthDocCallback. That callback fills healthDocs and
 * hasDocs and then triggers refreshView through the handler. In every other case refreshView runs
 * at once with whatever state the fragment already holds. Tapping a row opens the detail screen
 * for that document.
 */
package com.pelmenia.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.R;
import com.pelmenia.app.adapter.HealthDocAdapter;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.api.NetworkUtils;
import com.pelmenia.app.model.healthdoc.HealthDoc;
import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.app.module.healthdoc.AddHealthDocActivity;
import com.pelmenia.app.module.healthdoc.HealthDocDetailActivity;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.ViewUtils;
import com.pelmenia.base.BaseFragment;
import com.pelmenia.base.view.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 体检档案
 */
public class HealthDocFragment extends BaseFragment implements OnClickListener, AdapterView.OnItemClickListener {
    private RelativeLayout addDocLayout;
    private RelativeLayout noDocLayout;
    private MyListView docListView;
    /**
     * refreshView uses this flag to choose between the empty layout and the list.
     */
    boolean hasDocs = false;
    List<HealthDoc> healthDocs = new ArrayList<>();
    /**
     * Created together with the fragment, so the callback's messages are handled on the thread
     * that built the fragment.
     */
    Handler handler = new DataRefreshHandler(this);
    ProgressBar progressBar;

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_health_doc, container, false);
    }

    @Override
    public void initView(View view) {
        noDocLayout = (RelativeLayout) view.findViewById(R.id.no_health_remind_rtl);
        docListView = (MyListView) view.findViewById(R.id.health_doc_listview);
        addDocLayout = (RelativeLayout) view.findViewById(R.id.add_health_doc_rlt);
        progressBar = (ProgressBar) view.findViewById(R.id.app_progressbar);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onStart() {
        super.onStart();
        if (GuanaiApp.getInstance().isLoggedIn()) {
            // 已登录
            if (NetworkUtils.isNetworkAvailable()) {
                // 有网，加载数据
                // 体检档案
                String userId = GuanaiApp.getInstance().getUserId2();
                if (!TextUtils.isEmpty(userId)) {
                    progressBar.setVisibility(View.VISIBLE);
                    // The callback refills the list, and its onFinish hides the progress bar
                    // again.
                    GuanaiApi.listHealthDocs(userId, "1", new HealthDocCallback(this));
                } else {
                    progressBar.setVisibility(View.GONE);
                    refreshView();
                }
            } else {
                // 无网，刷新界面
                CommonUtils.showToast(fatherActivity, "当前无网络连接");
                refreshView();
            }
        } else {
            refreshView();
        }
    }

    final void refreshView() {
        if (!hasDocs) {
            // 没有档案，显示提示和添加按钮
            ViewUtils.show(noDocLayout);
            ViewUtils.show(addDocLayout);
            ViewUtils.hide(docListView);
        } else {
            // 显示 listview
            ViewUtils.hide(noDocLayout);
            ViewUtils.hide(addDocLayout);
            ViewUtils.show(docListView);
            // A new adapter over the same healthDocs list is made on each refresh, so the
            // positions passed to onItemClick match that list.
            HealthDocAdapter adapter = new HealthDocAdapter(fatherActivity, healthDocs);
            docListView.setAdapter(adapter);
        }
    }

    final void updateAddDocButton() {
        // A fresh HealthRecordsFragment instance is enough here because showAddDocButton works on
        // a static icon field set by whichever instance ran initListeners.
        HealthRecordsFragment fragment = new HealthRecordsFragment();
        fragment.showAddDocButton(hasDocs, fatherActivity);
    }

    @Override
    public void initListener() {
        addDocLayout.setOnClickListener(this);
        docListView.setOnItemClickListener(this);
    }

    // 体检档案中的点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_health_doc_rlt:
                // 添加档案
                if (GuanaiApp.getInstance().isLoggedIn()) {
                    // 已经登录，跳转到添加档案界面
                    CommonUtils.startActivity(fatherActivity, AddHealthDocActivity.class, null);
                } else {
                    // 没有登录，跳转到登陆界面
                    IntentNavigator.startLoginDefault(fatherActivity);
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fatherActivity, HealthDocDetailActivity.class);
        Bundle bundle = new Bundle();
        // position indexes healthDocs directly, the same list the adapter shows, and the HealthDoc
        // is passed in the bundle as a Serializable.
        HealthDoc ad = healthDocs.get(position);
        bundle.putSerializable("healthDoc", ad);
        intent.putExtras(bundle);
        CommonUtils.startIntent(fatherActivity, intent, null);
    }
}
