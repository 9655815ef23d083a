// Stand-in for the app-center library's push handler (com.ashstudio.appcenter), which no registry
// serves: the class handed to PushAgent. No push arrives.
package com.ashstudio.appcenter;

public final class MyPushIntentService {
}
