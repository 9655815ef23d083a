// Stand-in for the app-center library's controller (com.ashstudio.appcenter), which no registry
// serves. Its Handler does the device's part for real: message 3 (back) finishes the activity,
// message 5 (menu button) opens the store's list of the developer's apps.
package com.ashstudio.appcenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class AppCenterController {

	private final Handler handler;

	public AppCenterController(final Activity activity, boolean showAds, boolean showPush) {
		handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message message) {
				switch (message.what) {
				case 3:
					activity.finish();
					break;
				case 5:
					AppUtils.showMoreApps(activity);
					break;
				default:
					break;
				}
			}
		};
	}

	public Handler getHandler() {
		return handler;
	}

	public void resume() {
	}

	/** Drops pending messages. */
	public void destroy() {
		handler.removeCallbacksAndMessages(null);
	}
}
