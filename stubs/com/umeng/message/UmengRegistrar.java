// Stand-in for the push library's registration (com.umeng.message), which no registry serves.
package com.umeng.message;

import android.content.Context;

public final class UmengRegistrar {

	/** The device's push token: empty, as nothing is registered. */
	public static String getRegistrationId(Context context) {
		return "";
	}
}
