/*
 * Handles a pick in the background-photo dialog: stores the chosen list index in the activity's
 * selectedPhoto and, committed at once, under key_select_photo, then closes the dialog.
 */
package com.valreren.ios8.lockscreen;

import android.content.DialogInterface;

final class PhotoChoiceListener implements DialogInterface.OnClickListener {

	final LockScreenSettings settings;
	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		settings.selectedPhoto = which;
		settings.preferencesEditor().putInt("key_select_photo", which).commit();
		dialogInterface.dismiss();
	}

	PhotoChoiceListener(LockScreenSettings lockScreenSettings) {
		super();
		settings = lockScreenSettings;
	}
}
