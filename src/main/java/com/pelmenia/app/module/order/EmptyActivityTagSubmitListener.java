package com.pelmenia.app.module.order;

import android.view.View;

import com.pelmenia.app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Gathers the tag ids selected on every page and submits them as one comma-separated string, or
 * shows a toast when no tag is selected.
 */
class EmptyActivityTagSubmitListener implements View.OnClickListener {
   final EmptyActivity activity;

   EmptyActivityTagSubmitListener(EmptyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      List<Integer> allTagIds = new ArrayList();
      List<Map<Integer, String>> maps = this.activity.collectTagMaps();

      for(int mapIndex = 0; mapIndex < maps.size(); ++mapIndex) {
         for(Map.Entry<Integer, String> entry : maps.get(mapIndex).entrySet()) {
            // Only the map keys are kept and the tag text values are dropped. The same id in two
            // maps is added twice.
            allTagIds.add(Integer.valueOf(entry.getKey().intValue()));
         }
      }

      StringBuilder tagIds = new StringBuilder();
      int count = allTagIds.size();
      if(count > 0) {
         // comma separated list of the selected tag ids
         for(int i = 0; i < count; ++i) {
            tagIds.append(allTagIds.get(i));
            if(i != count - 1) {
               tagIds.append(",");
            }
         }

         this.activity.submitCancelReason(tagIds.toString());
      } else {
         CommonUtils.showToast(this.activity, "评价标签不能为空喔");
      }

   }
}
