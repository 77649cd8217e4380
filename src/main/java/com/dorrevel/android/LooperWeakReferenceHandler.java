package com.dorrevel.android;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Handler that holds its target by weak reference, so a pending message does not keep a finished
 * activity alive; messages that arrive after the target is gone are dropped.
 */
abstract class LooperWeakReferenceHandler<T> extends Handler {
    private WeakReference<T> target = new WeakReference<T>(null);

    final void setTarget(T target) {
        this.target = new WeakReference<T>(target);
    }

    @Override
    public final void handleMessage(Message msg) {
        T t = target.get();
        if (t != null) {
            handleMessage(msg, t);
        }
    }

    public abstract void handleMessage(Message msg, T target);
}
