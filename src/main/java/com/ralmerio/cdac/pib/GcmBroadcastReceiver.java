/*
 * Sends every push on to GCMNotificationIntentService in this same package, keeping the push's
 * extras and holding a wake lock until the service finishes.
 */
package com.ralmerio.cdac.pib;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Receives each push and hands it on to GCMNotificationIntentService, holding a wake lock that
 * the service releases when it is done.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Setting the component on the incoming intent keeps its extras, so the service receives
		// the push payload unchanged.
		ComponentName comp = new ComponentName(context.getPackageName(),
				GCMNotificationIntentService.class.getName());
		startWakefulService(context, intent.setComponent(comp));
		// Marks the broadcast as handled for any ordered sender.
		setResultCode(Activity.RESULT_OK);
	}

}
