/*
 * Activity that hosts LockView as the lock screen. Every touch first goes through
 * LockView.handleTouch, and while a clock-icon drag is in progress the event skips normal
 * dispatch. closeOnce is the exit that LockView uses. Its flag means repeated calls during one
 * swipe finish the activity at most once, and AppUtils.interceptClose may take over instead of
 * finish. Leaving the activity for another app's activity re-enables the system keyguard through
 * KeyguardManagerService. A LockActivityReceiver receives screen-on and phone-state broadcasts for
 * the activity's lifetime.
 */
package com.valreren.ios8.lockscreen;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MotionEvent;

import com.ashstudio.appcenter.AppUtils;

public class LockViewMainActivity extends Activity {

	boolean finishRequested =false;
	public final void closeOnce()
	{
		if(!this.finishRequested)
		{
			this.finishRequested = true;
			if(!AppUtils.interceptClose(this))
			{
				finish();
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean handled = lockView.handleTouch(ev);
		if (handled) {
			// The event stops here, so the ViewPager and the other children get none of the drag.
			return false;
		} else {
			return super.dispatchTouchEvent(ev);
		}
	}

	KeyguardManager keyguardManager;
	private LockActivityReceiver screenReceiver;
	ActivityManager activityManager;
	private LockView lockView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		AppUtils.init(this);
		screenReceiver = new LockActivityReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("android.intent.action.SCREEN_ON");
		intentFilter.addAction("android.intent.action.PHONE_STATE");
		registerReceiver(screenReceiver, intentFilter);

		activityManager = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
		keyguardManager = (KeyguardManager)getSystemService(KEYGUARD_SERVICE);

		this.lockView = (LockView) findViewById(R.id.lock);

		String packageName=this.getPackageName();
		if (!packageName.equals("com.valreren.ios8.lockscreen"))
			finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			unregisterReceiver(screenReceiver);
		} catch (Exception e) {
		}
	}

	boolean resumed;
	@Override
	protected void onPause() {
		super.onPause();
		resumed=false;
		// Reads the top activity of the top task. When that activity belongs to another package,
		// such as the camera that LockView opens, the system keyguard is turned back on.
		ComponentName topActivity = activityManager.getRunningTasks(1).get(0).topActivity;
		boolean otherAppOnTop = !topActivity.getPackageName().equals(this.getPackageName());
		if (otherAppOnTop) {
			KeyguardManagerService.reenableKeyguard();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumed=true;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}
}
