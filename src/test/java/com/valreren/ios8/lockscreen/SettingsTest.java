/*
 * Robolectric tests of LockScreenSettings and the MainSettings hub. open reaches the settings
 * screen as a user does, through the menu's settings button, so the screen gets the intent the
 * menu built. click finds a preference by key in the list adapter, performs the item click and
 * returns the next activity it started; the test fails when the key is absent. stored reads the
 * _PRE_SETTINGS file to see what a preference wrote.
 */
package com.valreren.ios8.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The settings screen (preview, enable, background, share, rate and more apps) and the settings hub. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Set by open; click and stored use it, so open must run first.
	 */
	private LockScreenSettings settings;

	/** Opens the settings screen as a person does: from the menu's settings button. */
	private LockScreenSettings open() {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		menu.findViewById(R.id.settings).performClick();
		return settings = Robolectric.buildActivity(LockScreenSettings.class, shadowOf(menu).getNextStartedActivity()).setup().get();
	}

	private Intent click(String key) {
		ListView list = settings.getListView();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (key.equals(((Preference) adapter.getItem(i)).getKey())) {
				// The position is passed as the row id too.
				list.performItemClick(adapter.getView(i, null, list), i, i);
				return shadowOf(settings).getNextStartedActivity();
			}
		}
		fail("no preference " + key);
		// Never reached, since fail throws; the return lets the method compile.
		return null;
	}

	private SharedPreferences stored() {
		return settings.getSharedPreferences(settings.getPackageName() + "_PRE_SETTINGS", 0);
	}

	@Test
	public void enableCheckboxIsCopiedIntoTheServicesSettings() {
		open();
		click("key_enable");
		assertFalse(stored().getBoolean("key_enable", true));
		// The first click cleared the checkbox, so it starts checked; this second click stores
		// true again.
		click("key_enable");
		assertTrue(stored().getBoolean("key_enable", false));
	}

	@Test
	public void photoDialogOffersWallpaperAndThreeImagesAndStoresTheChoice() {
		open();
		click("key_select_photo");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Four items: the system wallpaper and three images.
		assertEquals(4, shadowOf(dialog).getItems().length);
		shadowOf(dialog).clickOnItem(2);
		// The list index is stored as the choice: index 2 becomes 2, so index 0 is the wallpaper,
		// as LockScreenTest shows.
		assertEquals(2, stored().getInt("key_select_photo", -1));
		// Choosing an item closes the dialog.
		assertFalse(dialog.isShowing());
	}

	@Test
	public void previewShareRateAndMoreAppsStartTheirIntents() {
		open();
		assertEquals(LockViewMainActivity.class.getName(), click("key_preview").getComponent().getClassName());

		Intent chooser = click("key_share");
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The share intent itself travels inside the chooser as EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(settings.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
		// The text must hold the store link for this package followed by a space.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.valreren.ios8.lockscreen "));

		assertEquals("market://details?id=com.valreren.ios8.lockscreen", click("key_rate").getDataString());
		assertEquals("market://search?q=pub:ExampleStudio", click("key_moreapps").getDataString());
	}

	@Test
	public void hubButtonsStartTheirScreensAndPages() {
		MainSettings hub = Robolectric.buildActivity(MainSettings.class).setup().get();
		// Opening the hub starts the lock service.
		assertEquals(KeyguardManagerService.class.getName(), shadowOf(hub).getNextStartedService().getComponent().getClassName());
		int[] buttons = {R.id.nav_home, R.id.nav_settings, R.id.nav_rate, R.id.nav_facebook, R.id.nav_other_1, R.id.nav_other_2};
		// buttons and targets pair up by index.
		String[] targets = {MainActivity.class.getName(), LockScreenSettings.class.getName(),
				"market://details?id=com.valreren.ios8.lockscreen", "https://www.facebook.com/ExampleDeveloper",
				"market://details?id=com.valreren.remotecontrol", "market://details?id=com.valreren.firefly.lock.screen"};
		for (int i = 0; i < buttons.length; i++) {
			hub.findViewById(buttons[i]).performClick();
			Intent started = shadowOf(hub).getNextStartedActivity();
			// Explicit intents are compared by class name and view intents by their data URI.
			assertEquals(targets[i], started.getComponent() != null ? started.getComponent().getClassName() : started.getDataString());
		}
		// No exit ad is due, so back leaves.
		hub.onBackPressed();
		assertTrue(hub.isFinishing());
	}
}
