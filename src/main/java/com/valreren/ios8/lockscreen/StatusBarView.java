/*
 * Status bar layout that shows the operator name from the shared SignalMonitor. While attached, it
 * is the monitor's listener and the monitor is listening. Each non-null signal-strength change
 * goes to StatusBarHandler as message 101, and the handler updates the carrier label on its thread
 * through refreshText. Detaching stops the monitor's listening.
 */
package com.valreren.ios8.lockscreen;

import android.content.Context;
import android.os.Handler;
import android.telephony.SignalStrength;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class StatusBarView extends RelativeLayout implements SignalStrengthListener {

	TextView carrierText;
	private Handler signalHandler = new StatusBarHandler(this);
	SignalMonitor signalMonitor = SignalMonitor.getInstance();
	private Context context;

	// shows the monitor's current text; called from the handler
	static void refreshText(StatusBarView view) {
		view.carrierText.setText(view.signalMonitor.getOperatorName());
	}

	@Override
	public final void onSignalStrengthChanged(SignalStrength signalStrength) {
		if (signalStrength!=null) {
			// Dropping any undelivered message first keeps only the newest reading queued.
			signalHandler.removeMessages(101);
			signalHandler.obtainMessage(101, signalStrength).sendToTarget();
		}
		return;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		signalMonitor.setListener(this);
		signalMonitor.startListening(context);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		signalMonitor.stopListening();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		carrierText = (TextView)findViewById(R.id.carrier_label);
	}

	public StatusBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

}
