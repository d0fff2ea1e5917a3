package com.ralmerio.cdac.pib;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.util.Random;

/**
 * <br>
 * Service performing background processing of new notification.
 */
public class GCMNotificationIntentService extends IntentService {

	public static final String TAG = "GCMNotificationIntentService";
	public static final int NOTIFICATION_ID = 1;
	NotificationCompat.Builder builder;

	private NotificationManager mNotificationManager;

	public GCMNotificationIntentService() {
		// The name only labels the IntentService worker thread.
		super("GcmIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Bundle extras = intent.getExtras();
//	    For our recipient to get the message we sent, we included a payload with the key "m".
//	    So we obtain it in the same way
		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
		// The getMessageType() intent parameter must be the intent you received
		// in your BroadcastReceiver.
		String messageType = gcm.getMessageType(intent);

		// Empty extras post nothing, but the wake lock is still released below.
		if (!extras.isEmpty()) { // has effect of unparcelling Bundle
			/**
			 * Filter messages based on message type. Since it is likely that
			 * GCM will be extended in the future with new message types, just
			 * ignore any message types you're not interested in, or that you
			 * don't recognize. *
			 * */
			if ("send_error".equals(messageType)) {

				sendNotification("Send error: " + extras.toString(), "");

			} else if ("deleted_messages".equals(messageType)) {
				sendNotification("Deleted messages on server: "
								+ extras.toString(), "");

			} else if ("gcm".equals(messageType)) {
				// This loop represents the service doing some work.
				for (int i = 0; i < 3; i++) {
					Log.i(TAG, "Working... " + (i + 1) + "/5" + " @ "
							+ SystemClock.elapsedRealtime());
					try {
						Thread.sleep(5000);
					} catch (InterruptedException e) {
					}
				}
				Log.i(TAG, "Completed work @ " + SystemClock.elapsedRealtime());

				// After the work, send a notification
				sendNotification("" + extras.get(Config.MESSAGE_KEY), ""+ extras.get("articleType"));

				Log.i(TAG, "Received: " + extras.toString());
			}

		}

		// Release the wake lock provided by the WakefulBroadcastReceiver.

		GcmBroadcastReceiver.completeWakefulIntent(intent);

	}

	// Post a notification for the received message, unless its article type is silenced.
	private void sendNotification(String msg, String articleType) {
		Log.d(TAG, "Preparing to send notification...: " + msg);

		 String title="";
		 // Unmatched article types leave the title empty, giving ": PIB APP" as the content title.
		 if (articleType.equalsIgnoreCase("englishRelease")) {
			 title="English Release";
			}
		 if (articleType.equalsIgnoreCase("hindiReleases")) {
			 title="Hindi Releases";
			}
		 if (articleType.equalsIgnoreCase("englishFeatures")) {
			 title="English Features";
			}
		 if (articleType.equalsIgnoreCase("hindiFeatures")) {
			 title="Hindi  Features";
			}
		
		  
		 
		mNotificationManager = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);

		// With request code 0 and FLAG_UPDATE_CURRENT, every notification shares one
		// PendingIntent, and each tap opens MainActivity.
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				new Intent(this, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);

		/* this is code of vibration and sound */
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
				this).setSmallIcon(R.drawable.gcm_cloud)

		.setContentTitle(title+": PIB APP")
			.setStyle(new NotificationCompat.BigTextStyle().bigText(msg))

				.setContentText(msg);

		Boolean setting=getSaveSlientSetting(getApplicationContext(),articleType);
		// This one preferences file holds both the global Notifications and Vibrations switches
		// and the per-type silence flags. Both switches default to on.
		SharedPreferences prefs = this.getSharedPreferences(MainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		Boolean notificationTypeSound = prefs.getBoolean("Notifications", true);	
		Boolean notificationTypeVibrations = prefs.getBoolean("Vibrations", true);
		
		// A silenced article type posts nothing at all. Everything down to notify runs only when
		// its flag is false.
		if(!setting){	
			
			if (notificationTypeVibrations){
				
			// to play short vibration after every notification
					mBuilder.setVibrate(new long[] { 1000, 1000, 1000, 1000,1000 });
			
			
			
			// Red light, 3000 ms on and 3000 ms off. It is set only when vibrations are enabled.
			mBuilder.setLights(Color.RED, 3000, 3000);
		}
			if (notificationTypeSound){
				Uri alarmSound = RingtoneManager
						.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
				
				mBuilder.setSound(alarmSound);
			}
				   
			mBuilder.setContentIntent(contentIntent);

			// create a random 4 digit number for notification id
			int notificationId = new Random().nextInt(8999) + 1000;

			
						// nextInt(8999) + 1000 yields IDs from 1000 to 9998, so a new message
						// usually adds a notification instead of replacing the previous one.
						mNotificationManager.notify(notificationId, mBuilder.build());
			Log.d(TAG, "Notification sent successfully.");

	}

}

/**
 * Stores the silence flag under the article type name itself. commit writes synchronously.
 */
public void saveSlientSetting(Context mContext,String articleType,Boolean isSilent) {
	SharedPreferences prefs =this.getSharedPreferences(
			MainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
	SharedPreferences.Editor editor = prefs.edit();
	editor.putBoolean(articleType,isSilent);

	editor.commit();

}
private Boolean getSaveSlientSetting(Context mContext,String articleType) {
	
	SharedPreferences prefs = this.getSharedPreferences(
			MainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
	// Article types that were never saved count as not silenced.
	return prefs.getBoolean(articleType, false);
}

}
