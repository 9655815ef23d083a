// Stand-in for the app-center library's settings (com.ashstudio.appcenter), which no registry
// serves: the static fields the app sets and reads.
package com.ashstudio.appcenter;

public final class AppConfig {

	public static String nameSuffix;
	public static String primaryAdUnitId;
	public static String secondaryAdUnitId;
	/** The store's publisher name whose apps "more apps" lists. */
	public static String developerName;
	public static boolean debug;
	public static String adUnitPrefix = "ca-app-pub-0000000000000000";

	private AppConfig() {
	}
}
