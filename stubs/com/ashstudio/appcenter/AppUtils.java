// Stand-in for the app-center library's helpers (com.ashstudio.appcenter), which no registry
// serves. What it does on the device (store and launch intents) is done for real; it has no ads,
// so it never holds back a close or an exit.
package com.ashstudio.appcenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class AppUtils {

	/** This app's label, set by init. */
	public static String appName;
	/** This app's package name, set by init. */
	public static String appPackage;

	private AppUtils() {
	}

	public static void init(Activity activity) {
		appName = activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
		appPackage = activity.getPackageName();
	}

	/** Opens this app's store page. */
	public static void rate(Activity activity) {
		openStorePage(activity, activity.getPackageName());
	}

	public static void openStorePage(Activity activity, String packageName) {
		view(activity, "market://details?id=" + packageName);
	}

	/** Launches the app when it is installed, else opens its store page. */
	public static void openApp(Activity activity, String packageName) {
		Intent launch = activity.getPackageManager().getLaunchIntentForPackage(packageName);
		if (launch != null) {
			activity.startActivity(launch);
		} else {
			openStorePage(activity, packageName);
		}
	}

	/** Opens the store's list of AppConfig.developerName's apps. */
	public static void showMoreApps(Activity activity) {
		view(activity, "market://search?q=pub:" + AppConfig.developerName);
	}

	/** True when an ad takes over the close; the stand-in has none. */
	public static boolean interceptClose(Activity activity) {
		return false;
	}

	/** True when an ad is shown instead of leaving; the stand-in has none. */
	public static boolean shouldShowExitAd(Activity activity) {
		return false;
	}

	private static void view(Activity activity, String uri) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
	}
}
