/*
 * Shows an update notice as a system notification when handed an UpdateMessage. The update_version
 * string is the title, the message content is the text, and tapping opens SettingActivity. The
 * message decides whether a tap clears the notification, and the content text decides the
 * notification id.
 */
package com.pelmenia.app.message.handler;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.RingtoneManager;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.R;
import com.pelmenia.app.message.MessageHandler;
import com.pelmenia.app.message.Payload;
import com.pelmenia.app.setting.SettingActivity;
import com.pelmenia.app.util.CommonUtils;

import java.util.Random;

public class NotificationHandler implements MessageHandler {

    @SuppressWarnings("deprecation")
	public void handle(Payload payload) {
    	// Any Payload that is not an UpdateMessage makes this cast throw ClassCastException.
    	UpdateMessage message = (UpdateMessage) payload;
    	Context context = GuanaiApp.getInstance();
    	String title = GuanaiApp.getInstance().getString(R.string.update_version);
    	String text = message.getContent();
		// The same content text gives the same hash id, so a repeated notice replaces the earlier
		// one. Text that isEmpty accepts (including "null") gets a random id, so each such notice
		// stays separate.
		int id = 0;
		if(CommonUtils.isEmpty(text)){
			Random rand = new Random();
			id = rand.nextInt();
		}else{
			id = text.hashCode();
		}
        Notification.Builder mn = new Notification.Builder(context)
        		.setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(R.drawable.icon_lanch)
                .setAutoCancel(message.getAutoCancel())
                .setOngoing(!message.getAutoCancel())
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), AudioManager.STREAM_MUSIC);
        
        NotificationManager nm =  (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        
        Intent notificationIntent = new Intent(context, SettingActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Request code 0 with FLAG_UPDATE_CURRENT makes every notice share one PendingIntent. The
		// intent carries no extras, so every tap opens SettingActivity the same way.
		PendingIntent contentIntent = PendingIntent.getActivity(
				context, 0, notificationIntent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		mn.setContentIntent(contentIntent);
		
        // getNotification is the deprecated form of build(); the deprecation warning it raises is
        // suppressed on the method.
        nm.notify(id, mn.getNotification());
        
    }
}
