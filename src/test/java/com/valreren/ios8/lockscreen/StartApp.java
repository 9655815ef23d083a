/*
 * Runs one activity on Robolectric as if on a device and saves what it draws. The intent and class
 * come from the launcher entry or a named activity. The task list is faked, and the activity is
 * set up, given window focus and left to drain its looper. Its decor view is then drawn into a
 * bitmap and saved as PNG. Last, the intents the app queued for activities and services are
 * printed.
 */
package com.valreren.ios8.lockscreen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

/**
 * The start: Robolectric is this app's host here. Starts the manifest's launcher activity (or
 * -Dactivity=Name), takes it to resumed and visible with window focus, writes its window to
 * target/screens/Name.png and prints the activities and services that it started.
 * Surefire's default run leaves it out: mvn -q test -Dtest=StartApp [-Dactivity=Name]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// An empty default selects the manifest's launcher activity.
		String name = System.getProperty("activity", "");
		// getLaunchIntentForPackage gives null when no launcher is declared, and the getComponent
		// call below then throws NullPointerException.
		Intent intent = name.isEmpty()
				? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
				: new Intent().setClassName(app, app.getPackageName() + "." + name);
		// asSubclass throws ClassCastException when the named class is not an Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);

		// Host fact that Robolectric lacks: a device's task list always holds the started activity.
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		// The started component itself goes on top, so a check on the foremost package sees the
		// app's own.
		task.topActivity = intent.getComponent();
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));

		ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
		controller.windowFocusChanged(true);
		shadowOf(Looper.getMainLooper()).idle();

		View window = controller.get().getWindow().getDecorView();
		// Sizes come from the laid-out decor view; a zero width or height makes createBitmap throw
		// IllegalArgumentException.
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		// The screens.dir property replaces the default target/screens folder.
		File png = new File(System.getProperty("screens.dir", "target/screens"), type.getSimpleName() + ".png");
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			// The quality argument is ignored for PNG, which is lossless.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("started " + intent + ", window written to " + png);

		ShadowApplication host = shadowOf(app);
		// Each call takes one intent off the shadow's queue, so the loop ends at null once all are
		// printed.
		for (Intent started; (started = host.getNextStartedActivity()) != null; ) {
			System.out.println("activity started: " + started);
		}
		for (Intent started; (started = host.getNextStartedService()) != null; ) {
			System.out.println("service started: " + started);
		}
	}
}
