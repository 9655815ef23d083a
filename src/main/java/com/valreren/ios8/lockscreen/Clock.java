/*
 * Custom layout that shows the current time and date in two text views, both using a font loaded
 * from assets. Attaching to a window registers ClockTimeReceiver for time ticks and for time,
 * timezone and locale changes, and ClockSettingsObserver for changes under system settings. Both
 * call back into updateTime, which re-reads the 12/24-hour setting before formatting. Detaching
 * unregisters both, so attach and detach must come in pairs. onFinishInflate must run before
 * updateTime, because it looks up the text views that updateTime writes to.
 */
package com.valreren.ios8.lockscreen;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Clock extends RelativeLayout
{
	final Handler handler;
	Calendar calendar;

	private ContentObserver settingsObserver;
	private Context context;
	private TextView timeText;
	private String timeFormat;
	private TextView dateText;
	/**
	 * Created with the field, so the same instance is registered on attach and unregistered on
	 * detach.
	 */
	private final BroadcastReceiver timeReceiver = new ClockTimeReceiver(this);

	/**
	 * Shared by all Clock instances and loaded from assets only on the first inflate.
	 */
	private static Typeface typeface;
	private void updateDate() {
		Calendar calendar = Calendar.getInstance();
		// Weekday and date are formatted separately in the device locale and joined with a comma.
		String weekday = DateUtils.formatDateTime(this.getContext(), calendar.getTimeInMillis(), DateUtils.FORMAT_SHOW_WEEKDAY);
		String date = DateUtils.formatDateTime(this.getContext(), calendar.getTimeInMillis(), DateUtils.FORMAT_SHOW_DATE);
		dateText.setText(weekday+", "+date);
	}
	final void updateTimeFormat() {
		// The "hh" pattern gives a 12-hour clock with no AM/PM marker, so 14:05 shows as 02:05 in
		// 12-hour mode.
		timeFormat = DateFormat.is24HourFormat(getContext()) ? "HH:mm" : "hh:mm";
	}

	public final void updateTime() {
		calendar = Calendar.getInstance();
		updateTimeFormat();
		SimpleDateFormat dateFormat = new SimpleDateFormat(timeFormat);
		String time = dateFormat.format(calendar.getTime());
		timeText.setText(time);
		updateDate();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.intent.action.TIME_TICK");
		filter.addAction("android.intent.action.TIME_SET");
		filter.addAction("android.intent.action.TIMEZONE_CHANGED");
		filter.addAction("android.intent.action.LOCALE_CHANGED");
		context.registerReceiver(timeReceiver, filter);
		settingsObserver = new ClockSettingsObserver(this);
		Uri uri = Settings.System.CONTENT_URI;
		// The true flag also reports changes to descendant URIs, so a change to any single system
		// setting notifies the observer.
		context.getContentResolver().registerContentObserver(uri, true, settingsObserver);
		updateTime();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		context.unregisterReceiver(timeReceiver);
		ContentResolver resolver = context.getContentResolver();
		resolver.unregisterContentObserver(settingsObserver);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		timeText = (TextView)findViewById(R.id.time);
		dateText = (TextView)findViewById(R.id.date);
		if (typeface==null) {
			typeface = Typeface.createFromAsset(context.getAssets(),"lightfont.otf");
		}
		timeText.setTypeface(typeface);
		dateText.setTypeface(typeface);

		// Only the date is written here; the time text gets its first value when the view is
		// attached.
		calendar = Calendar.getInstance();
		updateTimeFormat();
		updateDate();

	}

	public Clock(Context context, AttributeSet attrs) {
		super(context, attrs);
		handler = new Handler();
		this.context = context;
	}
	public Clock(Context context) {
		this(context, null);
	}
}
