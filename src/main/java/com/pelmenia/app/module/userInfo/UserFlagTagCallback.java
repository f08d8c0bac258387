/*
 * Receives the tag-type response for UserFlagActivity and copies each type's tags into the
 * matching activity list, type id 1, 2 or 3 going to typeOneTags, typeTwoTags or typeThreeTags,
 * then tells that list's adapter to redraw. onSuccess passes the data to handleTagTypes, and
 * onFinish hides the activity's progress bar.
 */
package com.pelmenia.app.module.userInfo;

import android.view.View;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.user.UserPreferencesFlag;
import com.pelmenia.app.util.CommonUtils;

class UserFlagTagCallback extends ApiCallback<UserPreferencesFlag> {

    final UserFlagActivity activity;

    UserFlagTagCallback(UserFlagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, UserPreferencesFlag realData) {
        handleTagTypes(code,realData);
    }

    public void handleTagTypes(int code,UserPreferencesFlag result) {
        // A null result, or a type list that hasItems rejects, leaves all three lists and adapters
        // as they were.
        if(result != null&& CommonUtils.hasItems(result.getTagTypeList())){
            for(int i =0;i<result.getTagTypeList().size();i++){
                // Ids other than 1, 2 and 3 are skipped; if one id appears twice, the later entry
                // wins because each match clears its list first.
                if(result.getTagTypeList().get(i).getTagTypeId() ==2){
                    // The list is refilled in place, since each adapter reads it from the activity
                    // on every call.
                    activity.typeTwoTags.clear();
                    activity.typeTwoTags.addAll(result.getTagTypeList().get(i).getTagList());
                    activity.typeTwoAdapter.notifyDataSetChanged();
                }else if(result.getTagTypeList().get(i).getTagTypeId() ==3){
                    activity.typeThreeTags.clear();
                    activity.typeThreeTags.addAll(result.getTagTypeList().get(i).getTagList());
                    activity.typeThreeAdapter.notifyDataSetChanged();
                }else if(result.getTagTypeList().get(i).getTagTypeId() ==1){
                    activity.typeOneTags.clear();
                    activity.typeOneTags.addAll(result.getTagTypeList().get(i).getTagList());
                    activity.typeOneAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.progressBar.setVisibility(View.GONE);
    }
}
