/*
 * Robolectric tests of KeyguardManagerService and BootSysReceiver. Each test creates the service
 * and drives it with screen broadcasts, a boot intent or onStartCommand. It then reads the next
 * started activity or the keyguard lock's shadow. Settings go into the preferences file named
 * after the package plus _PRE_SETTINGS, committed so they are on disk before the next broadcast.
 */
package com.valreren.ios8.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The lock service: when it shows the lock screen and how it sets the system keyguard. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences settings = app.getSharedPreferences(app.getPackageName() + "_PRE_SETTINGS", 0);

	private Intent broadcast(String action) {
		app.sendBroadcast(new Intent(action));
		// Draining the looper delivers the broadcast to the registered receivers; the result is
		// null when no activity was started.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void screenOffShowsTheLockOnlyWhenEnabledAndNoCallIsOn() {
		// create registers the service's screen receiver, which the broadcasts below reach.
		Robolectric.buildService(KeyguardManagerService.class).create();
		// Nothing has been stored under key_enable yet, so the lock is enabled by default.
		assertEquals(LockViewMainActivity.class.getName(),
				broadcast(Intent.ACTION_SCREEN_OFF).getComponent().getClassName());

		settings.edit().putBoolean("key_enable", false).commit();
		assertNull(broadcast(Intent.ACTION_SCREEN_OFF));

		settings.edit().putBoolean("key_enable", true).commit();
		// A ringing call blocks the lock even with key_enable true.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
				.setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertNull(broadcast(Intent.ACTION_SCREEN_OFF));
	}

	@Test
	public void bootStartsTheServiceWithOpenLockAndOnlyThatStartShowsTheLock() {
		new BootSysReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
		Intent start = shadowOf(app).getNextStartedService();
		// The boot receiver only starts the service, and open_lock marks that start.
		assertTrue(start.getBooleanExtra("open_lock", false));

		ServiceController<KeyguardManagerService> service = Robolectric.buildService(KeyguardManagerService.class).create();
		// A plain start without open_lock shows nothing.
		service.get().onStartCommand(new Intent(app, KeyguardManagerService.class), 0, 1);
		assertNull(shadowOf(app).getNextStartedActivity());
		// The intent the boot receiver produced shows LockViewMainActivity; start ids 1 and 2 keep
		// the two starts apart.
		service.get().onStartCommand(start, 0, 2);
		assertEquals(LockViewMainActivity.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void systemKeyguardIsDismissedWhileEnabledAndPutBackWhenDisabled() {
		KeyguardManager keyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
		// Set before create, so the service finds the system keyguard showing when it starts.
		shadowOf(keyguard).setinRestrictedInputMode(true);
		KeyguardManager.KeyguardLock lock = keyguard.newKeyguardLock("test");

		Robolectric.buildService(KeyguardManagerService.class).create();
		// With the lock enabled by default, creating the service disables the system keyguard at
		// once.
		assertFalse(shadowOf(lock).isEnabled());

		settings.edit().putBoolean("key_enable", false).commit();
		// Screen-on makes the service check the setting again, and while it is disabled the
		// keyguard is enabled again.
		broadcast(Intent.ACTION_SCREEN_ON);
		assertTrue(shadowOf(lock).isEnabled());
	}
}
