/*
 * Sticky background service that pairs the app's lock screen with the system keyguard. On creation
 * it listens for screen on and off through ScreenReceiver. It also obtains a keyguard lock kept in
 * a static field and turns the system keyguard off or on according to the key_enable preference. A
 * start intent carrying open_lock launches LockViewMainActivity, but only while that preference is
 * on and the phone is idle. The static disableKeyguard and reenableKeyguard do nothing until
 * onCreate has set the lock.
 */
package com.valreren.ios8.lockscreen;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.telephony.TelephonyManager;

public class KeyguardManagerService extends Service {


	/**
	 * Static so that activities can re-enable the keyguard without holding a reference to the
	 * running service.
	 */
	private static KeyguardManager.KeyguardLock keyguardLock;
	private ScreenReceiver screenReceiver;

	public static void disableKeyguard() {
		if(keyguardLock != null)
			keyguardLock.disableKeyguard();
	}

	public static void reenableKeyguard() {
		if(keyguardLock != null)
			keyguardLock.reenableKeyguard();
	}

	final void checkKeyguard() {
		KeyguardManager keyguardManager = (KeyguardManager)getSystemService(KEYGUARD_SERVICE);
		// With the custom lock enabled, the system keyguard is turned off; with it disabled, the
		// system keyguard comes back. Neither happens unless the device is currently in restricted
		// input mode.
		if(isLockEnabled()) {
			if(keyguardManager.inKeyguardRestrictedInputMode()) {
				disableKeyguard();
			}
		} else if(keyguardManager.inKeyguardRestrictedInputMode()) {
			reenableKeyguard();
		}
	}

	private TelephonyManager telephonyManager;
	public IBinder onBind(Intent intent) {
		return null;
	}

	public void onCreate() {
		super.onCreate();
		screenReceiver = new ScreenReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("android.intent.action.SCREEN_OFF");
		intentFilter.addAction("android.intent.action.SCREEN_ON");
		registerReceiver(screenReceiver, intentFilter);

		keyguardLock = ((KeyguardManager)getSystemService(KEYGUARD_SERVICE))
		.newKeyguardLock("LockScreen");

		telephonyManager = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
		checkKeyguard();
	}

	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(screenReceiver);
	}

	final void showLockView() {
		if(isLockEnabled()){
			// The lock view opens only when no call is ringing or active, so it does not cover the
			// call screen.
			if (telephonyManager.getCallState()==TelephonyManager.CALL_STATE_IDLE) {
				Intent intent = new Intent();
				intent.setClass(this, LockViewMainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		}
	}

	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent!=null && intent.hasExtra("open_lock")) {
			showLockView();
		}
		// START_STICKY asks the system to recreate the service after it is killed, and that
		// restart can deliver a null intent, which the check above allows for.
		return START_STICKY;
	}

	private boolean isLockEnabled() {
		// A missing value counts as enabled, so the lock is on until the user turns it off.
		return this.getSharedPreferences(this.getPackageName()+"_PRE_SETTINGS", MODE_PRIVATE).getBoolean("key_enable", true);
	}
}
