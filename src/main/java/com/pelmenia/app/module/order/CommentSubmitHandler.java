package com.pelmenia.app.module.order;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.BizResult;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.ViewUtils;

class CommentSubmitHandler extends ApiCallback<BizResult> {
   final EmptyActivity activity;

   CommentSubmitHandler(EmptyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(int statusCode, BizResult data) {
      this.handleCommentResult(statusCode, data);
   }

   /**
    * Only code 1 shows the completion toast and closes the screen; any other code shows the
    * server's error and keeps the screen open.
    */
   public void handleCommentResult(int statusCode, BizResult result) {
      if (result.getCode() == 1) {
         CommonUtils.showToast(this.activity, "评价已完成");
         this.activity.finish();
      } else {
         CommonUtils.showToast(this.activity, result.getError());
      }
   }

   @Override
   public void onFinish() {
      super.onFinish();
      // Runs on both success and failure, so the progress bar never stays visible.
      ViewUtils.hide(this.activity.progressBar);
   }
}
