// Stand-in for the analytics library's session calls (com.umeng.a), which no registry serves.
// Analytics is not rebuilt: no event is sent.
package com.umeng.a;

import android.content.Context;

public class f {

	/** The screen is paused: the session's page ends. */
	public static void a(Context context) {
	}

	/** The screen is resumed: the session's page starts. */
	public static void b(Context context) {
	}
}
