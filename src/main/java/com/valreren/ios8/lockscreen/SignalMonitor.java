/*
 * Process-wide singleton that subscribes to telephony signal-strength updates and forwards each
 * one, through a SignalStrengthRelay, to a single SignalStrengthListener. setListener may be
 * called before or after startListening, since the relay reads the listener field on every update.
 * stopListening unregisters the relay and clears the listener, so one must be set again after a
 * restart.
 */
package com.valreren.ios8.lockscreen;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public final class SignalMonitor {

    // Singleton instance
    private static SignalMonitor instance;

    /**
     * Thread safe singleton access.
     *
     * @return Singleton instance
     */
    public static synchronized SignalMonitor getInstance() {
        if (instance == null) {
            instance = new SignalMonitor();
        }

        return instance;
    }

    private boolean listening = false;

    private PhoneStateListener phoneStateListener = new SignalStrengthRelay(this);

    private TelephonyManager telephonyManager;

    SignalStrengthListener listener;

    public final void startListening(Context context) {
        // Repeat calls return early, so the relay is never registered twice and the first
        // Context's manager is kept.
        if (listening) {
            return;
        }
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        listening = true;
    }

    public final void setListener(SignalStrengthListener listener) {
        this.listener = listener;
    }

    public final void stopListening() {
        if (!listening) {
            return;
        }
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        listener = null;
        listening = false;
    }

    /**
     * Get the operator name.
     */
    public final String getOperatorName() {
        if (telephonyManager != null) {
            return telephonyManager.getNetworkOperatorName();
        }
        // Empty only before the first startListening; stopListening keeps the manager, so the name
        // is still read afterwards.
        return "";
    }

}
