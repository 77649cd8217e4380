/*
 * A Handler that, while paused, stores copies of the messages shouldQueue accepts and drops the
 * rest, then on resume sends the stored ones back through its own queue in arrival order; when not
 * paused, each message goes to processMessage.
 */
package com.dorrevel.android.ui;

import android.os.Handler;
import android.os.Message;

import java.util.Vector;

// Handler that queues messages while paused and reposts them on resume
public abstract class PausableHandler extends Handler {
	private boolean paused;
	final Vector<Message> pendingMessages = new Vector<Message>();

	public final void resume() {
		paused = false;

		while (pendingMessages.size() > 0) {
			Message message = pendingMessages.elementAt(0); 	// get first message
			pendingMessages.removeElementAt(0); 				// remove
			this.sendMessage(message); 							// repost
		}
	}

	public final void pause() {
		paused = true;
	}

	//***** Message handling
	@Override public final void handleMessage(Message msg) {
		if (paused) {
			if (shouldQueue(msg)) {
				Message newMsg = new Message();
				// A copy is kept because the looper recycles the original once handleMessage
				// returns.
				newMsg.copyFrom(msg);

				pendingMessages.add(newMsg);
			}
		} else {
			processMessage(msg);
		}
	}

	protected abstract boolean shouldQueue(Message msg);

	protected abstract void processMessage(Message msg);
}
