/*
 * Stand-in for the push service's client (play-services-gcm is not served here): only the two
 * members the app calls. The message type is read from the push intent itself.
 */
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

public class GoogleCloudMessaging {

	public static GoogleCloudMessaging getInstance(Context context) {
		// This stub builds a new object on every call, whereas play-services-gcm's getInstance
		// returns one shared instance.
		return new GoogleCloudMessaging();
	}

	// The push intent's message_type extra; a plain message carries none and is "gcm".
	public String getMessageType(Intent intent) {
		String messageType = intent.getStringExtra("message_type");
		return messageType == null ? "gcm" : messageType;
	}

}
