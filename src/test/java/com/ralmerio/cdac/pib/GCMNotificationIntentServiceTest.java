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

	@Test
	public void pushPostsNotification() {
		List<Notification> posted = PushExample.push(new Intent().putExtra("m", "Budget").putExtra("articleType", "englishRelease"));
		assertEquals(1, posted.size());
		assertEquals("English Release: PIB APP", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Budget", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
	}

}
