/*
 * Handler for a StatusBarView: message code 101 refreshes the view's text via
 * StatusBarView.refreshText, and every other code is ignored.
 */
package com.valreren.ios8.lockscreen;

import android.os.Handler;
import android.os.Message;

final class StatusBarHandler extends Handler {

	final StatusBarView view;
	
	StatusBarHandler(StatusBarView view) {
		this.view = view;
	}
	
	@Override
    public final void handleMessage(Message message) {
        switch(message.what) {
        case 101:
            StatusBarView.refreshText(view);
        break;
        default:
        break;
        }
    }
	
}
