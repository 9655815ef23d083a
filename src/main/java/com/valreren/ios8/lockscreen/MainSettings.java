/*
 * Main screen: it shows navigation buttons, a banner ad and an exit ad, and starts
 * KeyguardManagerService. onCreate builds the AdController and the banner first, because the
 * click, back and lifecycle methods all use them. The pause, resume and destroy callbacks pass
 * each lifecycle change on to the banner, the controller and MobclickAgent.
 */
package com.valreren.ios8.lockscreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.ashstudio.appcenter.AppUtils;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.umeng.analytics.MobclickAgent;

public class MainSettings extends Activity {

	public static String brandName = "ExampleDeveloper";
	public static String adUnitId = "ca-app-pub-0000000000000000/0000000000";
	
	public static String packageName = "com.valreren.ios8.lockscreen";
	
	private AdController adController;
	AdView adView;

	/**
	 * If AppUtils.shouldShowExitAd returns true, the "ad1" ad is shown and super is not called, so
	 * the activity stays open.
	 */
	public void onBackPressed(){
		// Show an ad instead of leaving when one is due
		if( AppUtils.shouldShowExitAd(this) ){
			adController.showAd("ad1");
		}else{
			super.onBackPressed();
		}
	}
	
	/**
	 * Picks the action from the clicked view's id. Ids not listed match no case and do nothing.
	 */
	public void onClick(View view){
		switch(view.getId()){
		case R.id.nav_home:
			Intent in1 = new Intent();
			in1.setClass(MainSettings.this, MainActivity.class);
			startActivity(in1);
			break;
		case R.id.nav_settings:
			Intent in2 = new Intent();
			in2.setClass(MainSettings.this, LockScreenSettings.class);
			startActivity(in2);
			break;
		case R.id.nav_rate:
			adController.rateApp();
			break;
		case R.id.nav_facebook:
			adController.openFacebookPage();
			break;
		case R.id.nav_other_1:
			AppUtils.openStorePage(MainSettings.this, "com.valreren.remotecontrol");			
			break;
		case R.id.nav_other_2:
			AppUtils.openStorePage(MainSettings.this, "com.valreren.firefly.lock.screen");
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_main_settings);
		
		// This must be set before any click or back press, since those paths call it without a
		// null check.
		adController = new AdController(this, new Handler());
		adController.create();
		
		LinearLayout adContainer = (LinearLayout)findViewById(R.id.ad);		
		adView = new AdView(this);
		
		adView.setAdUnitId(adUnitId);
		adView.setAdSize(AdSize.SMART_BANNER);
		adContainer.addView(adView);
		// The listener gets the container the banner was just added to.
		adView.setAdListener(new AdLayoutListener(this, adContainer));
		
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		// The service is started every time the activity is created, not only the first time.
		Intent intent = new Intent(this, KeyguardManagerService.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		startService(intent);
	}
	
	@Override
	protected void onDestroy() {
		adView.destroy();
		adController.destroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// The banner is paused before super.onPause. onResume does the reverse, resuming it after
		// super.onResume.
		adView.pause();
		super.onPause();
		adController.pause();
		MobclickAgent.onPause(MainSettings.this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		adView.resume();
		adController.resume();
		MobclickAgent.onResume(MainSettings.this);
	}
}
