/*
 * Callback that SignalMonitor's relay calls with each new signal strength.
 */
package com.valreren.ios8.lockscreen;

import android.telephony.SignalStrength;

public interface SignalStrengthListener {
    public void onSignalStrengthChanged(SignalStrength signalStrength);
}
