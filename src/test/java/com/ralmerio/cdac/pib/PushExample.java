/*
 * Plays the push service for the app under Robolectric. The push helper broadcasts the receive
 * action, runs the main looper so the receiver can start the service, and then handles that
 * started intent itself, returning every notification the manager holds. The run test launches
 * MainActivity and builds a push from whichever system properties are set.
 */
package com.ralmerio.cdac.pib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Starts the app under Robolectric, which plays Android, while this class plays the push service:
 * mvn -B -q test -Dtest=PushExample -Dm="Budget session opens" -DarticleType=englishRelease
 */
@RunWith(RobolectricTestRunner.class)
public class PushExample {

	// Sends the push as the push service does and runs the service intent that the receiver started.
	static List<Notification> push(Intent push) {
		Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(push.setAction("com.google.android.c2dm.intent.RECEIVE"));
		// The broadcast is only delivered, and the receiver's startWakefulService only recorded,
		// once the main looper runs.
		shadowOf(Looper.getMainLooper()).idle();
		// Robolectric records started services but does not run them, so the intent the receiver
		// started is taken here and handled synchronously.
		Robolectric.buildIntentService(GCMNotificationIntentService.class,
				shadowOf(app).getNextStartedService()).create().handleIntent();
		// Returns every active notification, including ones from earlier pushes unless the caller
		// cancelled them.
		return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
	}

	@Test
	public void run() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		System.out.println("Launcher opened " + Robolectric.buildActivity(MainActivity.class, launch).setup().get());
		Intent push = new Intent();
		// Only properties given on the command line become extras; a missing message_type makes
		// the push a plain message.
		for (String key : new String[] { Config.MESSAGE_KEY, "articleType", "message_type" }) {
			if (System.getProperty(key) != null) {
				push.putExtra(key, System.getProperty(key));
			}
		}
		for (Notification notification : push(push)) {
			System.out.println("Notification: " + notification.extras.get(Notification.EXTRA_TITLE) + " | "
					+ notification.extras.get(Notification.EXTRA_TEXT));
			System.out.println("Its tap opens " + shadowOf(notification.contentIntent).getSavedIntent().getComponent());
		}
	}

}
