/*
 * Turns delayed messages into auto-scroll ticks for its AutoScrollRecyclerView: each message 0
 * advances one item and queues the next tick.
 */
package com.dalmenia.recyclerview;

import android.os.Handler;
import android.os.Message;

class AutoScrollHandler extends Handler {

	final AutoScrollRecyclerView owner;
	
	AutoScrollHandler(AutoScrollRecyclerView recyclerViewWarpper) {
		// The no-argument Handler constructor binds to the looper of the thread that builds this
		// handler.
		super();
		this.owner = recyclerViewWarpper;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			owner.scrollToNextItem();
			// Rescheduling after each scroll is what makes the ticks repeat until stopAutoScroll
			// removes the pending message.
			owner.scheduleScroll(owner.interval);
			break;

		default:
			break;
		}
	}
}
