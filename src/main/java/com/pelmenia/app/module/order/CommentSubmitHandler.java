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
    * The result is not inspected. Any successful response shows the completion toast and closes
    * the screen.
    */
   public void handleCommentResult(int statusCode, BizResult result) {
      CommonUtils.showToast(this.activity, "评价已完成");
      this.activity.finish();
   }

   @Override
   public void onFinish() {
      super.onFinish();
      // Runs on both success and failure, so the progress bar never stays visible.
      ViewUtils.hide(this.activity.progressBar);
   }
}
