/*
 * Telephony callback that SignalMonitor registers once; it hands each signal-strength change to
 * the monitor's current listener.
 */
package com.valreren.ios8.lockscreen;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

final class SignalStrengthRelay extends PhoneStateListener {

	final SignalMonitor monitor;
	
	SignalStrengthRelay(SignalMonitor monitor) {
		this.monitor = monitor;
	}
	
    @Override
    public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
        // Read on every update, so nothing is called once stopListening clears it.
        if (monitor.listener != null) {
            monitor.listener.onSignalStrengthChanged(signalStrength);
        }
    }
}
