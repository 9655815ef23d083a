// Stand-in for the push library's agent (com.umeng.message), which no registry serves.
// Push is not rebuilt: nothing registers and no push arrives.
package com.umeng.message;

import android.content.Context;

public final class PushAgent {

	private static PushAgent instance;

	/** One agent per process. */
	public static synchronized PushAgent getInstance(Context context) {
		if (instance == null) {
			instance = new PushAgent();
		}
		return instance;
	}

	private PushAgent() {
	}

	/**
	 * Empty, unlike the push library, where enabling starts the device's registration.
	 */
	public void enable() {
	}

	/** The service that would handle arriving pushes. */
	public void setPushIntentServiceClass(Class<?> serviceClass) {
	}

	public void onAppStart() {
	}
}
