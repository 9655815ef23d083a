/*
 * Launcher menu of the app. A static block fills in AppConfig fields before any instance exists,
 * so later AppUtils and AdHelper calls see them. onCreate sets up the AppCenterController, enables
 * push messaging and adds a smart banner. It then starts KeyguardManagerService without the
 * open_lock extra, so the service checks the keyguard but shows no lock view, and prepares an
 * interstitial. Clicks open other packages, the lock preview, the settings screen, the
 * controller's menu or the interstitial, and Back is forwarded to the controller. The banner and
 * controller follow the activity's pause, resume and destroy calls.
 */
package com.valreren.ios8.lockscreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.ashstudio.appcenter.AdHelper;
import com.ashstudio.appcenter.AppCenterController;
import com.ashstudio.appcenter.AppCenterResources;
import com.ashstudio.appcenter.AppCenterSession;
import com.ashstudio.appcenter.AppConfig;
import com.ashstudio.appcenter.AppUtils;
import com.ashstudio.appcenter.MyPushIntentService;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;

public class MainActivity extends Activity {

	static{
		AppConfig.nameSuffix=".sysstudio";
		AppConfig.primaryAdUnitId="PRIMARY_AD_UNIT_ID";
		AppConfig.secondaryAdUnitId="SECONDARY_AD_UNIT_ID";
		AppConfig.developerName="ExampleStudio";
		AppConfig.debug=false;
		lockScreenPackage="com.valreren.ios8.lockscreen";
	}
	public static String lockScreenPackage;
	AdView adView;
	private InterstitialAd interstitialAds;
	public void onBackPressed() {
		// Back is not passed to super, so the activity closes only if the controller's handling of
		// message 3 closes it.
		this.messageHandler.getHandler().sendEmptyMessage(3);
	}
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.appRemoteControl:
			AppUtils.openApp(this,"com.valreren.remotecontrol");
			break;
		case R.id.appGalaxySpace:
			AppUtils.openApp(this,"com.valreren.galaxy.space.lock.screen");
			break;
		case R.id.appFirefly:
			AppUtils.openApp(this,"com.valreren.firefly.lock.screen");
			break;
		case R.id.myMenu:
			// Message 5 goes to the same controller handler that receives Back.
			this.messageHandler.getHandler().sendEmptyMessage(5);
			break;
		case R.id.lockView:
			Intent intent = new Intent();
			intent.setClass(this, LockViewMainActivity.class);
			startActivity(intent);
			break;
		case R.id.settings:
			Intent lockScreenIntent = new Intent();
			lockScreenIntent.setClass(this, LockScreenSettings.class);
			startActivity(lockScreenIntent);
			break;
		case R.id.apps:
			AdHelper.showInterstitial(interstitialAds);
		default:
			break;
		}
	}

	private AppCenterController messageHandler;
	int launchCount=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);

		AppUtils.init(this);

		messageHandler = new AppCenterController(this, true, true);
		PushAgent pushAgent = PushAgent.getInstance(this);
		pushAgent.enable();

		pushAgent.setPushIntentServiceClass(MyPushIntentService.class);
		PushAgent.getInstance(this).onAppStart();

		if (AppConfig.debug) {
			// The push registration id is logged only when AppConfig.debug is set, and the static
			// block sets it to false.
			Log.v("MainActivity", "umtoken = "+UmengRegistrar.getRegistrationId(this));
		}

		LinearLayout layout = (LinearLayout)this.findViewById(R.id.layout);
		adView = new AdView(this);
		adView.setAdUnitId(AppConfig.adUnitPrefix+"/BANNER_AD_UNIT_ID");
		adView.setAdSize(AdSize.SMART_BANNER);
		layout.addView(adView);	
		adView.setAdListener(new BannerAdListener(this,layout));
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		Intent lockStartIntent = new Intent(this, KeyguardManagerService.class);
		lockStartIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startService(lockStartIntent);

		interstitialAds = AdHelper.createInterstitial(this,"MAIN_AD_UNIT_ID",false,true);
	}

	@Override
	protected void onDestroy() {
		// Releases the banner and the controller, then clears AppCenterResources and
		// AppCenterSession through their static calls, before super.onDestroy.
		adView.destroy();
		messageHandler.destroy();
		AppCenterResources.release();
		AppCenterSession.end();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		adView.pause();
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		adView.resume();
		messageHandler.resume();
		MobclickAgent.onResume(this);
	}
}
