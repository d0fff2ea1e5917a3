package com.ralmerio.cdac.pib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GCMNotificationIntentServiceTest {

	private final Application app = RuntimeEnvironment.getApplication();

	// Sends the push as the push service does and runs the service intent that the receiver started.
	private List<Notification> push(Intent push) {
		app.sendBroadcast(push.setAction("com.google.android.c2dm.intent.RECEIVE"));
		shadowOf(Looper.getMainLooper()).idle();
		Robolectric.buildIntentService(GCMNotificationIntentService.class,
				shadowOf(app).getNextStartedService()).create().handleIntent();
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		return shadowOf(manager).getAllNotifications();
	}

	@Test
	public void pushPostsNotification() {
		List<Notification> posted = push(new Intent().putExtra("m", "Budget").putExtra("articleType", "englishRelease"));
		assertEquals(1, posted.size());
		assertEquals("English Release: PIB APP", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Budget", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
	}

}
