// Stand-in for the app-center library's session (com.ashstudio.appcenter), which no registry
// serves: no session is kept, so ending one does nothing.
package com.ashstudio.appcenter;

public final class AppCenterSession {

	public static void end() {
	}
}
