package com.pelmenia.app.module.order;

import android.os.Handler;
import android.os.Message;

import com.pelmenia.app.util.LogUtils;

/**
 * Runs dot updates on the handler's thread. Message what values 0 and 1 pass that value to
 * updateDots and then redraw one dot, and all other values are ignored.
 */
class StarImageRefreshHandler extends Handler {
   final EmptyActivity activity;

   StarImageRefreshHandler(EmptyActivity activity) {
      this.activity = activity;
   }

   @Override
   public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch(msg.what) {
      case 0:
         this.activity.updateDots(0);
         if(LogUtils.isDebug()) {
            LogUtils.debug("0msg:" + msg.obj + "curentindex:" + this.activity.currentIndex);
         }

         // msg.obj must be an Integer that is a valid index into dotImages. Otherwise the cast or
         // the array access throws.
         this.activity.dotImages[((Integer)msg.obj).intValue()].invalidate();
         break;
      case 1:
         this.activity.updateDots(1);
         if(LogUtils.isDebug()) {
            LogUtils.debug("1msg:" + msg.obj + "cu:" + this.activity.currentIndex);
         }

         this.activity.dotImages[((Integer)msg.obj).intValue()].invalidate();
         break;
      default:
         break;
      }

   }
}
