/*
 * Shows one grid of appraisal tags under a good/bad radio group and lets the holder read the
 * ticked tags. tags and appraiseType are fields here, but the adapter, the check listeners and
 * AppraiseTagListTypeListener read and overwrite them directly. initData casts the host to
 * EmptyActivity, so no other activity can host it. The adapter is built in initListener, which
 * getSelectedTags needs to have run.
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

public class AppraiseTagListFragment extends BaseFragment {

    private FxdGridView gridView;
    AppraiseTagListAdapter adapter;

    List<UserTagList> tags;

    OnValueSelectedListener callback;

    /**
     * 0 is the good list and style, 1 the bad ones. The initial 0 matches the good list loaded in
     * initData.
     */
    int appraiseType = 0;

    private RadioGroup typeGroup;

    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_one, null);
    }

    @Override
    public void initView(View rootView) {
        gridView = (FxdGridView) rootView.findViewById(R.id.grid_one);
        typeGroup = (RadioGroup) rootView.findViewById(R.id.radiogroup);
    }

    @Override
    public void initData() {
        // Begins with the good list; AppraiseTagListTypeListener replaces this reference on a type
        // change.
        tags = ((EmptyActivity)getActivity()).getTagListThree();
    }

    @Override
    public void initListener() {
        adapter = new AppraiseTagListAdapter(this);
        gridView.setAdapter(adapter);

        // That listener calls callback on each change, so setCallback must precede any switch of
        // type.
        typeGroup.setOnCheckedChangeListener(new AppraiseTagListTypeListener(this));
    }

    /**
     * The adapter's live tag id to name map. It is usable only once initListener has assigned
     * adapter.
     */
    public Map<Integer, String> getSelectedTags() {
        return adapter.getCheckedTags();
    }

    public void setCallback(OnValueSelectedListener callback) {
        this.callback = callback;
    }

}
