/*
 * Preference screen for the lock screen. It writes key_enable and key_select_photo into the same
 * private preferences file that the service and LockView read. onCreate shows an interstitial ad
 * and adds a banner; the banner's listener retries after a failure and reveals the layout on
 * success, and its pause, resume and destroy calls follow the activity lifecycle.
 * onPreferenceTreeClick matches clicks by preference key, and the photo key opens dialog 1, a
 * single-choice list handled by PhotoChoiceListener.
 */
package com.valreren.ios8.lockscreen;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.widget.LinearLayout;

import com.ashstudio.appcenter.AdHelper;
import com.ashstudio.appcenter.AppConfig;
import com.ashstudio.appcenter.AppUtils;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.umeng.analytics.MobclickAgent;

public class LockScreenSettings extends PreferenceActivity {

	AdView adView;
	private InterstitialAd interstitialAd;

	/**
	 * Returns an editor for the file named after the package plus _PRE_SETTINGS; callers must
	 * commit it themselves.
	 */
	final SharedPreferences.Editor preferencesEditor() {
		return getSharedPreferences(this.getPackageName()+"_PRE_SETTINGS", MODE_PRIVATE).edit();
	}

	int selectedPhoto;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppUtils.init(this);
		setContentView(R.layout.settings);
		addPreferencesFromResource(R.xml.settings);

		SharedPreferences sharedPreferences = getSharedPreferences(getPackageName()+"_PRE_SETTINGS", MODE_PRIVATE);
		// The default 1 makes LockView show backgroundResIds[0] after it subtracts 1, while a
		// stored 0 selects the system wallpaper.
		int defVal = 1;
		selectedPhoto=sharedPreferences.getInt("key_select_photo", defVal);

		interstitialAd = AdHelper.createInterstitial(this, "SETTINGS_AD_UNIT_ID", true, false);

		AdHelper.showInterstitial(interstitialAd);

		LinearLayout layout = (LinearLayout)this.findViewById(R.id.layout);

		adView = new AdView(LockScreenSettings.this);
		adView.setAdUnitId(AppConfig.adUnitPrefix+"/BANNER_AD_UNIT_ID");
		adView.setAdSize(AdSize.SMART_BANNER);
		layout.addView(adView);
		adView.setAdListener(new SettingsAdListener(this, layout));
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	@SuppressWarnings("deprecation")
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 1: 
			// The list pre-checks the stored value, so list positions and saved key_select_photo
			// values use the same numbering.
			dialog = new AlertDialog.Builder(this)
			.setTitle(R.string.select_photo)
			.setSingleChoiceItems(R.array.properties1, this.selectedPhoto, new PhotoChoiceListener(this))
			.setNegativeButton(R.string.title_comfirm, new SettingsClickListener(this))
			.create();
			break;

		default:
			break;
		}
		return dialog;
	}

	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// The banner is paused before super.onPause and resumed after super.onResume, so it runs
		// only while the screen is in the foreground.
		adView.pause();
		super.onPause();
		MobclickAgent.onPause(this);
	}

	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
		// Clicks are matched by comparing object identity with findPreference, so each key must
		// exist in the settings XML.
		if (preference==findPreference("key_select_photo")) {
			showDialog(1);
		} else if (preference==findPreference("key_rate")) {
			AppUtils.rate(this);
		} else if (preference==findPreference("key_share")) {
			// Any failure building or starting the share chooser is swallowed, and the screen
			// stays as it was.
			try {
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				shareIntent.putExtra(Intent.EXTRA_SUBJECT, AppUtils.appName);
				String text= "\nWant to have an iPhone?!! Download this app now :)\n\n";
				shareIntent.putExtra(Intent.EXTRA_TEXT, text + "https://play.google.com/store/apps/details?id=" + AppUtils.appPackage + " \n\n");
				startActivity(Intent.createChooser(shareIntent, "choose one"));
			} catch (Exception e) {

			}
		} else if(preference == findPreference("key_preview")) {
			Intent intent = new Intent();
			intent.setClass(this, LockViewMainActivity.class);
			startActivity(intent);
		} else if (preference==findPreference("key_moreapps")) {
			AppUtils.showMoreApps(this);
		} else if (preference==findPreference("key_enable")) {
			// The checkbox has already toggled when this runs, so isChecked gives the new state,
			// which is copied into the _PRE_SETTINGS file that
			// KeyguardManagerService.isLockEnabled reads.
			boolean enabled = ((CheckBoxPreference)preference).isChecked();
			if (enabled) {
				SharedPreferences.Editor editor = preferencesEditor();
				editor.putBoolean("key_enable", true);
				editor.commit();
			} else {
				SharedPreferences.Editor editor = preferencesEditor();
				editor.putBoolean("key_enable", false).commit();
			}
		}
		return super.onPreferenceTreeClick(preferenceScreen, preference);
	}

	@Override
	protected void onResume() {
		super.onResume();
		adView.resume();
		MobclickAgent.onResume(this);
	}
}
