/*
 * Runnable that, when posted, redraws the clock held by its owning ClockTimeReceiver.
 */
package com.valreren.ios8.lockscreen;

final class ClockTicker implements Runnable {

    final ClockTimeReceiver owner;

    ClockTicker(ClockTimeReceiver owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.clock.updateTime();
    }
}
