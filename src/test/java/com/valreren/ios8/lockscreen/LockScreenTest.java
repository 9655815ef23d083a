/*
 * Robolectric tests that drive LockViewMainActivity through an ActivityController. start sets the
 * activity up, runs the work already due and gives it window focus; close tears down whatever
 * controller is left after each test. The before-hook fakes the ActivityManager task list so the
 * app's own package is on top, and the keyguard test swaps in another package to see pause restore
 * the system keyguard. drag synthesises a timed touch gesture and lets what it started settle. The
 * tests then read the pager, views, started intents and keyguard shadows.
 */
package com.valreren.ios8.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The lock screen: its page and background, unlock, camera, calls and the system keyguard. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Null when no activity was started or a test already destroyed it; close then skips teardown.
	 */
	private ActivityController<LockViewMainActivity> controller;
	private LockViewMainActivity activity;

	/** Host fact Robolectric lacks: the running task list, with the given package's activity on top. */
	@Before
	public void onTopOwnPackage() {
		onTop(app.getPackageName());
	}

	private void onTop(String packageName) {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		// Only topActivity is filled in, and its class part is made from the package name.
		task.topActivity = new ComponentName(packageName, packageName + ".Main");
		// setTasks replaces the whole list, so every call leaves exactly one task, the one on top.
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
	}

	private void start() {
		// setup runs create, start, postCreate, resume and visible in that order.
		controller = Robolectric.buildActivity(LockViewMainActivity.class).setup();
		// A zero-length idle runs only the tasks already due, such as posts made during setup,
		// without moving the clock.
		idle(Duration.ZERO);
		controller.windowFocusChanged(true);
		activity = controller.get();
	}

	@After
	public void close() {
		// A test that destroys the activity itself sets controller to null, so it is not destroyed
		// twice.
		if (controller != null) {
			controller.pause().stop().destroy();
		}
	}

	private void idle(Duration duration) {
		// idleFor moves the paused main looper's clock forward by the duration and runs every task
		// that falls due, so delayed posts and animations progress deterministically.
		shadowOf(Looper.getMainLooper()).idleFor(duration);
	}

	/** Down, ten moves stepMillis apart, up: dispatched to the activity as the host does. */
	private void drag(float x0, float y0, float x1, float y1, long stepMillis) {
		// All events share this down time as their gesture start; later event times grow because
		// idle moves SystemClock forward.
		long down = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y0, 0));
		for (int i = 1; i <= 10; i++) {
			idle(Duration.ofMillis(stepMillis));
			// Move i lies i tenths of the way. From x 40 to 300 the moves land at 66, 92 and so on
			// up to 300, 26 pixels apart.
			activity.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
					x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
		}
		activity.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x1, y1, 0));
		// Two seconds lets any animation started by the release finish before the checks.
		idle(Duration.ofSeconds(2));
	}

	@Test
	public void lockPageShowsTimeDateCarrierAndSlideText() {
		TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setNetworkOperatorName("Carrier X");
		start();
		// The pager must open on LockView.lockPageIndex.
		assertEquals(LockView.lockPageIndex, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());

		TextView time = activity.findViewById(R.id.time);
		// Blanking the text first proves that the tick broadcast, not the first fill, writes the
		// time.
		time.setText("");
		app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		idle(Duration.ZERO);
		// The expected pattern follows the host's 24-hour setting with two-digit hours. At 21:05
		// it is 21:05 in 24-hour form and 09:05 in 12-hour form.
		String format = DateFormat.is24HourFormat(app) ? "HH:mm" : "hh:mm";
		assertEquals(new SimpleDateFormat(format).format(new Date()), time.getText().toString());
		assertFalse(((TextView) activity.findViewById(R.id.date)).getText().toString().isEmpty());

		// The signal-strength change reaches any registered phone-state listener before the
		// carrier label is checked.
		shadowOf(phone).setSignalStrength(new SignalStrength());
		idle(Duration.ZERO);
		assertEquals("Carrier X", ((TextView) activity.findViewById(R.id.carrier_label)).getText().toString());

		Spanned slide = (Spanned) ((TextView) activity.findViewById(R.id.slideTextView)).getText();
		assertEquals(activity.getString(R.string.slide_to_unlock), slide.toString());
		// At least one foreground colour span must be on the text.
		assertTrue(slide.getSpans(0, slide.length(), ForegroundColorSpan.class).length > 0);

		// Closed, the lock screen's slide text stops.
		TextView slideView = activity.findViewById(R.id.slideTextView);
		controller.pause().stop().destroy();
		controller = null;
		// The text object is compared by identity, so any text set after destroy fails the check,
		// even an equal one.
		CharSequence last = slideView.getText();
		// 300 ms of looper time is enough to run any frames still queued.
		idle(Duration.ofMillis(300));
		assertSame(last, slideView.getText());
	}

	@Test
	public void chosenBackgroundIsShownAndZeroTakesTheSystemWallpaper() {
		// commit writes synchronously, so start reads the choice 3.
		app.getSharedPreferences(app.getPackageName() + "_PRE_SETTINGS", 0).edit().putInt("key_select_photo", 3).commit();
		start();
		// Choice 3 must give the yemen drawable, checked through the resource id the shadow
		// drawable was created from.
		assertEquals(R.drawable.yemen,
				shadowOf(activity.findViewById(R.id.lock_background).getBackground()).getCreatedFromResId());

		app.getSharedPreferences(app.getPackageName() + "_PRE_SETTINGS", 0).edit().putInt("key_select_photo", 0).commit();
		// Inflating the layout again, rather than restarting the activity, shows that the
		// background is set during inflation from the stored choice, now 0.
		View lock = View.inflate(activity, R.layout.activity_main, null);
		// The host has no wallpaper to give.
		assertNull(lock.findViewById(R.id.lock_background).getBackground());
	}

	@Test
	public void swipingHalfwayTowardsTheHomePageUnlocks() {
		start();
		// 50 px over one second is too short and slow to unlock; 260 px in 160 ms unlocks.
		drag(40, 200, 90, 200, 100);
		assertFalse(activity.isFinishing());
		drag(40, 200, 300, 200, 16);
		assertTrue(activity.isFinishing());
		// On the home page no touch is a camera drag.
		Rect icon = new Rect();
		// getGlobalVisibleRect fills in the icon's bounds on screen, so the centre coordinates aim
		// a touch at it.
		activity.findViewById(R.id.clock_icon).getGlobalVisibleRect(icon);
		LockView lockView = activity.findViewById(R.id.lock);
		// handleTouch is called directly rather than dispatched, so its return value can be
		// checked; false means the down was not taken.
		assertFalse(lockView.handleTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, icon.centerX(), icon.centerY(), 0)));
	}

	@Test
	public void cameraIconDraggedPastHalfTheScreenOpensTheCameraAndShorterBouncesBack() {
		start();
		Rect icon = new Rect();
		activity.findViewById(R.id.clock_icon).getGlobalVisibleRect(icon);
		// 100 px up is short of half the screen, so the page must spring back to scroll 0 and
		// start no activity.
		drag(icon.centerX(), icon.centerY(), icon.centerX(), icon.centerY() - 100, 16);
		assertEquals(0, activity.findViewById(R.id.lock).getScrollY());
		assertNull(shadowOf(app).getNextStartedActivity());
		assertFalse(activity.isFinishing());

		// Up a little, then down past the touch-down point: the page still comes back to rest.
		long down = SystemClock.uptimeMillis();
		// Offsets 0, -30 and 60 from the icon centre make one down and two moves. The last move
		// ends 60 px below the start.
		for (int y : new int[] {0, -30, 60}) {
			activity.dispatchTouchEvent(MotionEvent.obtain(down, down, y == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE,
					icon.centerX(), icon.centerY() + y, 0));
		}
		activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, icon.centerX(), icon.centerY() + 60, 0));
		idle(Duration.ofSeconds(2));
		assertEquals(0, activity.findViewById(R.id.lock).getScrollY());

		// Dragging up to y 20 goes well past half the screen.
		drag(icon.centerX(), icon.centerY(), icon.centerX(), 20, 16);
		// The still-image camera action is started, and the lock screen finishes with it.
		assertEquals("android.media.action.STILL_IMAGE_CAMERA", shadowOf(app).getNextStartedActivity().getAction());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void ringingCallClosesTheLockScreen() {
		start();
		// An idle call state must leave the activity open.
		Intent idle = new Intent("android.intent.action.PHONE_STATE").putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE);
		app.sendBroadcast(idle);
		idle(Duration.ZERO);
		assertFalse(activity.isFinishing());
		// new Intent(idle) copies the action and extras; putExtra then overwrites the state with
		// ringing.
		app.sendBroadcast(new Intent(idle).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
		idle(Duration.ZERO);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void screenOnDismissesTheSystemKeyguardAndAnotherAppOnTopRestoresIt() {
		// The service makes the keyguard lock; destroyed, its own screen receiver is gone.
		Robolectric.buildService(KeyguardManagerService.class).create().destroy();
		KeyguardManager keyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
		KeyguardManager.KeyguardLock lock = keyguard.newKeyguardLock("test");
		start();
		// Restricted input mode makes the activity's receiver see the system keyguard as showing.
		shadowOf(keyguard).setinRestrictedInputMode(true);
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		idle(Duration.ZERO);
		assertFalse(shadowOf(lock).isEnabled());

		controller.pause();
		// With the app's own package on top, pausing keeps the keyguard disabled.
		assertFalse(shadowOf(lock).isEnabled());
		controller.resume();
		onTop("com.example.other");
		controller.pause();
		// With another package on top, pause enables the system keyguard again.
		assertTrue(shadowOf(lock).isEnabled());
		// Resumed again so that close pauses, stops and destroys from the resumed state.
		controller.resume();
	}
}
