/*
 * Acts on broadcasts for a LockViewMainActivity. A phone state of ringing or off-hook finishes the
 * activity. Screen-on calls KeyguardManagerService.disableKeyguard only while the activity is
 * resumed and the system keyguard is in restricted input mode. Any other action or state, such as
 * an idle call, changes nothing.
 */
package com.valreren.ios8.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

final class LockActivityReceiver extends BroadcastReceiver {

	final LockViewMainActivity activity;

	LockActivityReceiver(LockViewMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if ("android.intent.action.PHONE_STATE".equals(intent.getAction())) {
			// An intent without the state extra gives null, which equals neither constant, so
			// nothing happens.
			String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
			// A ringing or taken call closes the lock screen so the call can be answered.
			if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)
					|| TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
				activity.finish();
			}
		} else if ("android.intent.action.SCREEN_ON".equals(intent.getAction())) {
			// The lock screen is showing under the system keyguard: the system one is dismissed.
			if (activity.resumed && activity.keyguardManager.inKeyguardRestrictedInputMode()) {
				KeyguardManagerService.disableKeyguard();
			}
		}
	}
}
