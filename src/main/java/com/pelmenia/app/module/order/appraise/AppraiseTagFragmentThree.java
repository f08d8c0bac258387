/*
 * Shows one grid of appraisal tags beneath a good/bad radio group and lets its holder read which
 * tags are ticked. tags and appraiseType are kept here, but the adapter, the check listeners and
 * AppraiseTypeListenerThree read and change them directly. The host must be an EmptyActivity
 * because of the cast in initData. The adapter only exists once initListener has run, which
 * getSelectedTags depends on.
 */
package com.pelmenia.app.module.order.appraise;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.pelmenia.app.R;
import com.pelmenia.app.model.user.UserTagList;
import com.pelmenia.app.module.order.EmptyActivity;
import com.pelmenia.app.module.order.OnValueSelectedListener;
import com.pelmenia.base.BaseFragment;
import com.pelmenia.base.view.FxdGridView;

import java.util.List;
import java.util.Map;

public class AppraiseTagFragmentThree extends BaseFragment {

    private FxdGridView gridView;
    AppraiseTagAdapterThree adapter;

    List<UserTagList> tags;

    OnValueSelectedListener callback;

    /**
     * 0 selects the good list and style, 1 the bad ones. It starts at 0 to agree with the good
     * list fetched in initData.
     */
    int appraiseType = 0;

    private RadioGroup typeGroup;

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_three, null);
    }

    @Override
    public void initView(View rootView) {
        gridView = (FxdGridView) rootView.findViewById(R.id.grid_one);
        typeGroup = (RadioGroup) rootView.findViewById(R.id.radiogroup);
    }

    @Override
    public void initData() {
        // Loads the good list first; AppraiseTypeListenerThree replaces it on a type change.
        tags = ((EmptyActivity)getActivity()).getTagListFive();

    }

    @Override
    public void initListener() {
        adapter = new AppraiseTagAdapterThree(this);
        gridView.setAdapter(adapter);
        // That listener reports through callback on every change, so setCallback must be called
        // before the user can switch type.
        typeGroup.setOnCheckedChangeListener(new AppraiseTypeListenerThree(this));
    }

    /**
     * Live map of ticked tag id to name, held by the adapter. It is valid only after initListener
     * has created that adapter.
     */
    public Map<Integer, String> getSelectedTags() {
        return adapter.getCheckedTags();
    }

    public void setCallback(OnValueSelectedListener callback) {
        this.callback = callback;
    }

}
