/*
 * Each broadcast received, whatever its action, posts a new ClockTicker built from this receiver
 * to clock.handler. The action is never checked, so the registering filter alone decides what
 * refreshes the clock.
 */
package com.valreren.ios8.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ClockTimeReceiver extends BroadcastReceiver {

	final Clock clock;

	ClockTimeReceiver(Clock clock) {
		this.clock = clock;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// Time, time-zone and locale broadcasts: the refresh is posted so it runs on the UI thread.
		clock.handler.post(new ClockTicker(this));
	}
}
