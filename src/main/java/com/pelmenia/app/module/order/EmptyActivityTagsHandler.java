package com.pelmenia.app.module.order;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.user.UserPreferencesFlag;
import com.pelmenia.app.model.user.UserTagTypeList;
import com.pelmenia.app.util.ViewUtils;

/**
 * Sorts the tag-type response into the activity's six tag lists and then builds the rating
 * fragments. The progress bar is hidden whenever the call finishes.
 */
class EmptyActivityTagsHandler extends ApiCallback<UserPreferencesFlag> {
   final EmptyActivity activity;

   EmptyActivityTagsHandler(EmptyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(int statusCode, UserPreferencesFlag data) {
      this.handleTagTypes(statusCode, data);
   }

   /**
    * When the flag is null or has no tag types, no list changes and initFragments is not called.
    */
   public void handleTagTypes(int statusCode, UserPreferencesFlag flag) {
      if(flag != null && com.pelmenia.app.util.CommonUtils.hasItems(flag.getTagTypeList())) {
         for(int tagTypeIndex = 0; tagTypeIndex < flag.getTagTypeList().size(); ++tagTypeIndex) {
            // Type ids 5 to 10 go in order to tagListOne through tagListSix, and any other id is
            // ignored. Each list is cleared before it is filled, so a repeated response replaces
            // the tags instead of appending. If one id appears twice, its later entry wins.
            if(flag.getTagTypeList().get(tagTypeIndex).getTagTypeId() == 5) {
               this.activity.tagListOne.clear();
               this.activity.tagListOne.addAll(flag.getTagTypeList().get(tagTypeIndex).getTagList());
            } else if(flag.getTagTypeList().get(tagTypeIndex).getTagTypeId() == 6) {
               this.activity.tagListTwo.clear();
               this.activity.tagListTwo.addAll(flag.getTagTypeList().get(tagTypeIndex).getTagList());
            } else if(flag.getTagTypeList().get(tagTypeIndex).getTagTypeId() == 7) {
               this.activity.tagListThree.clear();
               this.activity.tagListThree.addAll(flag.getTagTypeList().get(tagTypeIndex).getTagList());
            } else if(flag.getTagTypeList().get(tagTypeIndex).getTagTypeId() == 8) {
               this.activity.tagListFour.clear();
               this.activity.tagListFour.addAll(flag.getTagTypeList().get(tagTypeIndex).getTagList());
            } else if(flag.getTagTypeList().get(tagTypeIndex).getTagTypeId() == 9) {
               this.activity.tagListFive.clear();
               this.activity.tagListFive.addAll(flag.getTagTypeList().get(tagTypeIndex).getTagList());
            } else if(flag.getTagTypeList().get(tagTypeIndex).getTagTypeId() == 10) {
               this.activity.tagListSix.clear();
               this.activity.tagListSix.addAll(flag.getTagTypeList().get(tagTypeIndex).getTagList());
            }
         }

         // Called only once every type has been sorted, so each fragment is created with its
         // complete tag list.
         this.activity.initFragments();
      }

   }

   @Override
   public void onFinish() {
      super.onFinish();
      // Runs whatever the outcome of the call, so the spinner never stays on screen after a failed
      // request.
      ViewUtils.hide(this.activity.progressBar);
   }
}
