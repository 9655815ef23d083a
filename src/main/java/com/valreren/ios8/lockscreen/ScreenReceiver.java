/*
 * Routes screen broadcasts to KeyguardManagerService. Screen-off calls showLockView and screen-on
 * calls checkKeyguard; any other action is ignored.
 */
package com.valreren.ios8.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ScreenReceiver extends BroadcastReceiver {

	final KeyguardManagerService service;

	ScreenReceiver(KeyguardManagerService service) {
		this.service = service;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("android.intent.action.SCREEN_OFF".equals(action)) {
			service.showLockView();
		} else if ("android.intent.action.SCREEN_ON".equals(action)) {
			service.checkKeyguard();
		}
	}
}
