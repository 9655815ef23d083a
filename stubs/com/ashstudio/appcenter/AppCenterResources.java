// Stand-in for the app-center library's shared resources (com.ashstudio.appcenter), which no
// registry serves: nothing is held, so nothing is released.
package com.ashstudio.appcenter;

public final class AppCenterResources {

	public static void release() {
	}
}
