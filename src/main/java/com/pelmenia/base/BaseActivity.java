/*
 * Abstract base for the app's activities. onCreate calls the subclass hooks in a fixed order,
 * creates a shared ProgressDialog, and registers the activity with ActivityManager's shared
 * instance; onDestroy unregisters it.
 */
package com.pelmenia.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

public abstract class BaseActivity extends FragmentActivity {
    private static final String TAG = BaseActivity.class.getSimpleName();
    public Context context;
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "创建 " + BaseActivity.this.getClass().getSimpleName());

        // Runs before context is assigned, so initArguments must not read the context field, which
        // is still null here.
        initArguments();
        context = BaseActivity.this;
        initViews();
        initListeners();
        loadData();
        // The dialog is created after loadData returns, so progressDialog is still null while
        // loadData runs.
        createProgressDialog();
        initViewData();
        ActivityManager.getInstance().addActivity(this);
    }

    private void createProgressDialog() {
        progressDialog = new ProgressDialog(context);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().removeActivity(this);
    }

    /**
     * 初始化参数
     */
    public abstract void initArguments();

    /**
     * 初始化控件
     */
    public abstract void initViews();

    /**
     * 初始化监听器
     */
    public abstract void initListeners();

    /**
     * 加载数据
     */
    public abstract void loadData();

    /**
     * 初始化视图中的数据
     */
    public abstract void initViewData();

    /**
     * Unchecked cast: if the requested type does not match the view, a ClassCastException is
     * thrown where the result is assigned, not here.
     */
    public <T> T findView(int resId) {
        return (T) findViewById(resId);
    }
}
