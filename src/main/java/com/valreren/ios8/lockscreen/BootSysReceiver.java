/*
 * Starts KeyguardManagerService whenever a broadcast reaches this receiver, passing the open_lock
 * extra so that the service tries to show the lock view.
 */
package com.valreren.ios8.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootSysReceiver extends BroadcastReceiver {

	public BootSysReceiver() {
		super();
	}

	public void onReceive(Context context, Intent intent) {
		Intent i = new Intent(context, KeyguardManagerService.class);
		i.putExtra("open_lock", true);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startService(i);
		return;
	}
}
