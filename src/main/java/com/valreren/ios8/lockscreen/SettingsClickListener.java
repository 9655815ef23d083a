/*
 * Receives dialog button clicks for a LockScreenSettings instance; onClick ignores both the dialog
 * and which button was pressed.
 */
package com.valreren.ios8.lockscreen;

import android.content.DialogInterface;

final class SettingsClickListener implements DialogInterface.OnClickListener {

	final LockScreenSettings settings;
	
	SettingsClickListener(LockScreenSettings activity) {
		this.settings = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {

	}
	
}
