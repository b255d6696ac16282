/*
 * A Handler that holds its listener only through a weak reference, so queued messages do not keep
 * the listener alive. Once the listener is collected, handleMessage silently drops messages, and
 * it also drops null messages.
 */
package app.drawable;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public final class WeakHandler extends Handler {
    public final WeakReference<MessageListener> listenerRef;

    public WeakHandler(final Looper looper, final MessageListener listener) {
        super(looper);
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override public final void handleMessage(final Message message) {
        final MessageListener listener = listenerRef.get();
        if (listener != null && message != null) {
            listener.onMessage(message);
        }
    }

    public interface MessageListener {
        void onMessage(final Message message);
    }
}
