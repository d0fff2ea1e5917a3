/*
 * Drives whole pushes through the receiver and GCMNotificationIntentService under Robolectric,
 * then checks the posted notification's title, text, icon, tap target, sound, vibration and light.
 * The checks also cover error, deleted and empty pushes, a silenced article type, and the two
 * preference switches. Every check goes through the push helper, which clears earlier
 * notifications first, so each assertion sees only one push.
 */
package com.ralmerio.cdac.pib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GCMNotificationIntentServiceTest {

	private final Application app = RuntimeEnvironment.getApplication();

	// Only this push's notifications: every push goes through the receiver, and its wake lock is
	// released once the service is done.
	private List<Notification> push(Intent push) {
		app.getSystemService(NotificationManager.class).cancelAll();
		List<Notification> posted = PushExample.push(push);
		// Fails the test if the service did not release the wake lock that the receiver took.
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		return posted;
	}

	private static String text(Notification notification) {
		return notification.extras.getString(Notification.EXTRA_TEXT);
	}

	private void switchOff(String name) {
		// Writes to the "MainActivity" preferences file, which the service reads for these
		// switches; commit writes synchronously, so the value is stored before the next push.
		app.getSharedPreferences("MainActivity", Context.MODE_PRIVATE).edit().putBoolean(name, false).commit();
	}

	@Test
	public void pushPostsNotificationWithSoundAndVibration() {
		List<Notification> posted = push(new Intent().putExtra("m", "Budget").putExtra("articleType", "englishRelease"));
		assertEquals(1, posted.size());
		Notification notification = posted.get(0);
		assertEquals("English Release: PIB APP", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Budget", text(notification));
		assertEquals("Budget", notification.extras.getString(Notification.EXTRA_BIG_TEXT));
		assertEquals(R.drawable.gcm_cloud, notification.getSmallIcon().getResId());
		assertEquals(MainActivity.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
		assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), notification.sound);
		// Five steps of 1000 ms each.
		assertArrayEquals(new long[] { 1000, 1000, 1000, 1000, 1000 }, notification.vibrate);
		assertEquals(Color.RED, notification.ledARGB);
	}

	@Test
	public void errorAndDeletedPushesPostTheirOwnTextsWithoutTypeTitle() {
		Notification error = push(new Intent().putExtra("m", "Budget").putExtra("message_type", "send_error")).get(0);
		// The text ends with the toString of the push's extras Bundle, so only the prefix is
		// fixed.
		assertTrue(text(error).startsWith("Send error: Bundle[{"));
		// Without an articleType, the title has nothing before ": PIB APP".
		assertEquals(": PIB APP", error.extras.getString(Notification.EXTRA_TITLE));
		Notification deleted = push(new Intent().putExtra("message_type", "deleted_messages")).get(0);
		assertTrue(text(deleted).startsWith("Deleted messages on server: Bundle[{"));
	}

	@Test
	public void emptyExtrasPostNothing() {
		// Skips the receiver and hands the service an intent whose extras are empty, so the test
		// checks that no notification is built at all.
		Robolectric.buildIntentService(GCMNotificationIntentService.class, new Intent().putExtras(new Bundle()))
				.create().handleIntent();
		assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
	}

	@Test
	public void silencedTypePostsNothingUntilSetBack() {
		// The service is created only to call saveSlientSetting; the pushes below run through
		// their own service instances.
		GCMNotificationIntentService service = Robolectric.buildService(GCMNotificationIntentService.class).create().get();
		service.saveSlientSetting(app, "hindiFeatures", true);
		assertTrue(push(new Intent().putExtra("articleType", "hindiFeatures")).isEmpty());
		// A push with no articleType still posts while hindiFeatures is silenced, so silencing
		// affects only that type.
		assertEquals(1, push(new Intent().putExtra("message_type", "send_error")).size());
		service.saveSlientSetting(app, "hindiFeatures", false);
		assertEquals(1, push(new Intent().putExtra("articleType", "hindiFeatures")).size());
	}

	@Test
	public void switchesLeaveOutVibrationAndLightOrSound() {
		switchOff("Vibrations");
		Notification quiet = push(new Intent().putExtra("message_type", "send_error")).get(0);
		// With Vibrations off, the vibration pattern and the red light are both dropped, but the
		// sound stays.
		assertNull(quiet.vibrate);
		assertEquals(0, quiet.ledARGB);
		assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), quiet.sound);
		// Clears the Vibrations switch so that only Notifications is off for the second push.
		app.getSharedPreferences("MainActivity", Context.MODE_PRIVATE).edit().clear().commit();
		switchOff("Notifications");
		Notification silent = push(new Intent().putExtra("message_type", "send_error")).get(0);
		// With Notifications off, the sound is dropped but the red light stays.
		assertNull(silent.sound);
		assertEquals(Color.RED, silent.ledARGB);
	}

}
