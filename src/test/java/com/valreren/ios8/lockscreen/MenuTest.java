/*
 * Robolectric tests of MainActivity, which the field initialiser builds and sets up for each test.
 * click performs a view click, drains the main looper so posted work runs, and returns the next
 * activity intent the menu started, or null. The tests check the lock service started at launch,
 * the button targets, a back press that waits on the controller's handler, and the banner
 * container's visibility.
 */
package com.valreren.ios8.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The menu screen: start, its buttons, the controller's messages, the banner. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * JUnit makes a new instance for every test method, so each test gets a fresh menu.
	 */
	private final MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();

	private Intent click(int id) {
		menu.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Each call takes one intent off the shadow's queue and gives null when the click started
		// none.
		return shadowOf(menu).getNextStartedActivity();
	}

	@Test
	public void startShowsTheMenuAndStartsTheLockServiceWithoutOpeningTheLock() {
		assertEquals(View.VISIBLE, menu.findViewById(R.id.lockView).getVisibility());
		Intent service = shadowOf(menu).getNextStartedService();
		assertEquals(KeyguardManagerService.class.getName(), service.getComponent().getClassName());
		// The menu's start must not carry open_lock, the extra that makes the service show the
		// lock screen at once.
		assertFalse(service.hasExtra("open_lock"));
	}

	@Test
	public void buttonsOpenTheLockScreenSettingsAndOtherApps() {
		assertEquals(LockViewMainActivity.class.getName(), click(R.id.lockView).getComponent().getClassName());
		assertEquals(LockScreenSettings.class.getName(), click(R.id.settings).getComponent().getClassName());
		// Not installed here, so its store page opens.
		assertEquals("market://details?id=com.valreren.firefly.lock.screen", click(R.id.appFirefly).getDataString());
	}

	@Test
	public void menuButtonAndBackGoThroughTheControllersHandler() {
		// The store search is started from the controller's handler, which click drains before
		// reading the intent.
		assertEquals("market://search?q=pub:ExampleStudio", click(R.id.myMenu).getDataString());
		menu.onBackPressed();
		// Back only posts to the handler, so the menu is not finishing until the looper is
		// drained.
		assertFalse(menu.isFinishing());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void bannerStaysHiddenUntilAnAdLoads() {
		LinearLayout layout = menu.findViewById(R.id.layout);
		assertTrue(layout.getChildAt(0) instanceof AdView);
		// The apps button's interstitial is never loaded, so nothing is shown or started.
		assertEquals(null, click(R.id.apps));
		assertEquals(View.GONE, layout.getVisibility());
		// The listener is called by hand, since no ad arrives in this host.
		new BannerAdListener(menu, layout).onAdLoaded();
		assertEquals(View.VISIBLE, layout.getVisibility());
	}
}
