/*
 * Shows one grid of appraisal tags under a good/bad radio group and exposes the ticked tags to its
 * holder. tags and appraiseType live here but are read and rewritten by the adapter, the check
 * listeners and AppraiseTypeListener. getActivity() is cast to EmptyActivity, so the fragment only
 * works inside that activity. initListener creates the adapter, so getSelectedTags needs it to
 * have run first.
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

public class AppraiseTagFragment extends BaseFragment {

    private FxdGridView gridView;
    public AppraiseTagAdapter adapter;

    List<UserTagList> tags;

    OnValueSelectedListener callback;

    /**
     * 0 means the good list and style, 1 the bad ones. It starts at 0 to match the list loaded in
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
        // Starts with the good list; AppraiseTypeListener swaps this reference when the type
        // changes.
        tags = ((EmptyActivity)getActivity()).getTagListOne();
    }

    @Override
    public void initListener() {
        adapter = new AppraiseTagAdapter(this);
        gridView.setAdapter(adapter);

        // The type listener calls callback on every change, so setCallback has to come before the
        // user switches type.
        typeGroup.setOnCheckedChangeListener(new AppraiseTypeListener(this));
    }

    /**
     * The adapter's live map of tag id to name. adapter is set in initListener, so this must be
     * called after that.
     */
    public Map<Integer, String> getSelectedTags() {
        return adapter.getCheckedTags();
    }

    public void setCallback(OnValueSelectedListener callback) {
        this.callback = callback;
    }
}
