/*
 * Loads the user's tags through GuanaiApi into three grids, each backed by its own adapter. On
 * save, it joins the selected tag ids of all three adapters into one comma-separated string and
 * sends it back. Both the load and the save take their user id from tagUserId, so a guest reads
 * and writes under the same id. The progress bar is shown before each request and nothing here
 * hides it again. Each request's callback receives this activity.
 */
package com.pelmenia.app.module.userInfo;

import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.R;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.user.UserTagList;
import com.pelmenia.app.util.PreferenceUtil;
import com.pelmenia.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我的关注: the user's preference tags in three groups (tag types 1 to 3). Save sends the ids of
 * every checked tag. Opened with "isFirstLogin" true on the first run, saving then leads to Main.
 */
public class UserFlagActivity extends BaseActivity implements View.OnClickListener {

    List<UserTagList> typeOneTags = new ArrayList<UserTagList>();
    List<UserTagList> typeTwoTags = new ArrayList<UserTagList>();
    List<UserTagList> typeThreeTags = new ArrayList<UserTagList>();
    TagTypeOneAdapter typeOneAdapter;
    TagTypeTwoAdapter typeTwoAdapter;
    TagTypeThreeAdapter typeThreeAdapter;
    ProgressBar progressBar;
    /**
     * Set from the "isFirstLogin" extra, and false when the extra is absent.
     */
    boolean fromMain;
    private GridView typeOneGrid;
    private GridView typeTwoGrid;
    private GridView typeThreeGrid;
    private TextView saveText;

    @Override
    public void initArguments() {
        fromMain = getIntent().getBooleanExtra("isFirstLogin", false);
        setContentView(R.layout.activity_user_flag);
    }

    @Override
    public void initViews() {
        typeOneGrid = (GridView) findViewById(R.id.flag_type_one_gv);
        typeTwoGrid = (GridView) findViewById(R.id.flag_type_two_gv);
        typeThreeGrid = (GridView) findViewById(R.id.flag_type_three_gv);
        saveText = (TextView) findViewById(R.id.flag_save_tv);
        progressBar = (ProgressBar) findViewById(R.id.app_progressbar);
        // The adapters exist before loadData runs, so the load callback always has grids to fill.
        typeOneAdapter = new TagTypeOneAdapter(this);
        typeTwoAdapter = new TagTypeTwoAdapter(this);
        typeThreeAdapter = new TagTypeThreeAdapter(this);
        typeOneGrid.setAdapter(typeOneAdapter);
        typeTwoGrid.setAdapter(typeTwoAdapter);
        typeThreeGrid.setAdapter(typeThreeAdapter);
    }

    @Override
    public void initListeners() {
        saveText.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        progressBar.setVisibility(View.VISIBLE);
        // The progress bar is shown before the request starts, so it stays up until something else
        // hides it.
        GuanaiApi.getUserPreferences(tagUserId(), new UserFlagTagCallback(this));
    }

    @Override
    public void initViewData() {
    }

    /**
     * A guest's tags are kept under the anonymous id "user_jid" that login and register hand on.
     */
    private String tagUserId() {
        // A logged-in user is identified by getUserId2. Otherwise the stored "user_jid" preference
        // is used.
        return GuanaiApp.getInstance().isLoggedIn() ? GuanaiApp.getInstance().getUserId2()
                : PreferenceUtil.getString("user_jid", "");
    }

    @Override
    public void onClick(View v) {
        // This activity listens only on the save text, but the id check keeps other views from
        // triggering a save.
        if (v.getId() == R.id.flag_save_tv) {
            // The checked tag ids of all three groups, comma separated, e.g. "3,7,12".
            StringBuilder tagIds = new StringBuilder();
            // The three adapters' maps are read in group order. Within a group, ids follow the
            // map's key order. An id present in two groups is appended twice.
            for (Map<Integer, String> tags : new Map[] { typeOneAdapter.getSelectedTags(),
                    typeTwoAdapter.getSelectedTags(), typeThreeAdapter.getSelectedTags() }) {
                for (Integer tagId : tags.keySet()) {
                    // A comma goes only before ids after the first, so the string never starts or
                    // ends with one. With nothing checked, the string is empty and is still sent.
                    if (tagIds.length() > 0) {
                        tagIds.append(",");
                    }
                    tagIds.append(tagId);
                }
            }
            progressBar.setVisibility(View.VISIBLE);
            GuanaiApi.saveUserPreferences(tagUserId(), tagIds.toString(), new UserFlagSaveCallback(this));
        }
    }
}
