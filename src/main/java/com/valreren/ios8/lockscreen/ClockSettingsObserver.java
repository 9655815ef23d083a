/*
 * Content observer that refreshes its Clock on every observed settings change by re-reading the
 * 24-hour preference and redrawing time and date; callbacks run through a Handler on the thread
 * that created the observer.
 */
package com.valreren.ios8.lockscreen;

import android.database.ContentObserver;
import android.os.Handler;

final class ClockSettingsObserver extends ContentObserver {

    final Clock clock;

    public ClockSettingsObserver(Clock clock) {
        super(new Handler());
        this.clock = clock;
    }

    @Override
    public final void onChange(boolean selfChange) {
    	clock.updateTimeFormat();
        clock.updateTime();
    }
}
