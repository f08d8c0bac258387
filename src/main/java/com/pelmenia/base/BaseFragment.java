/*
 * Template for fragments whose view is built entirely by subclass hooks. The root view returned by
 * setContentView is kept so that getView(int) can search it later.
 */
package com.pelmenia.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Builds the view through the subclass hooks, in this order: setContentView, initView, initData,
 * initListener. fatherActivity is the host activity, set before the hooks run.
 */
public abstract class BaseFragment extends Fragment {
    public Activity fatherActivity;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fatherActivity = getActivity();
        rootView = setContentView(inflater, container, savedInstanceState);
        // initView runs before initData and initListener, so data loading and listener setup can
        // rely on the views it found.
        initView(rootView);
        initData();
        initListener();
        return rootView;
    }

    /**
     * Looks the id up in the view returned by setContentView.
     */
    public <T extends View> T getView(int id) {
        // Overloads Fragment.getView(). rootView is null before onCreateView has run, and because
        // the cast is unchecked, a wrong target type fails with ClassCastException at the caller.
        return (T) rootView.findViewById(id);
    }

    public abstract View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initView(View rootView);

    public abstract void initData();

    public abstract void initListener();
}
