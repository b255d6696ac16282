/*
 * Playback view that fans out each VodListener callback to every non-null entry of its listeners
 * list, in insertion order. Each method walks the list with its iterator, casts each entry to
 * VodListener and passes the arguments through unchanged.
 */
package app.vod;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import player.PlayerHandle;

/**
 * VOD 播放器视图
 * 继承自 FrameLayout，实现 VodListener 接口
 * 将播放事件转发给已注册的监听器
 */
public final class VodPlayerView extends FrameLayout implements VodListener {

    /**
     * Raw public list. Entries must implement VodListener, or the cast in the next dispatch throws
     * ClassCastException, and null entries are skipped. Adding or removing entries while a
     * callback runs, including from inside one, makes the LinkedList iterator throw
     * ConcurrentModificationException. Adding this view to its own list would make every dispatch
     * call itself without end.
     */
    public final LinkedList listeners;

    /**
     * The list starts empty, so events sent before any listener is added reach no one.
     */
    public VodPlayerView(@NonNull Context context) {
        super(context);
        this.listeners = new LinkedList<>();
    }

    /**
     * Passes the same handle to every listener, so all of them attach to one player view.
     */
    @Override
    public final void attach(PlayerHandle view) {
        List list = this.listeners;
        if (list == null) {
            return;
        }
        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            // An exception from any listener ends the loop, so later listeners miss that call; the
            // same holds in every callback below.
            VodListener listener = (VodListener) iterator.next();

            if (listener != null) {
                listener.attach(view);
            }
        }
    }

    @Override
    public final void onPause() {
        Iterator iterator = this.listeners.iterator();
        if (iterator == null) {
            return;
        }
        while (iterator.hasNext()) {
            VodEventListener listener = (VodListener) iterator.next();
            if (listener != null) {
                listener.onPause();
            }
        }
    }

    @Override
    public final void onComplete() {
        Iterator iterator = this.listeners.iterator();
        if (iterator == null) {
            return;
        }
        while (iterator.hasNext()) {
            VodEventListener listener = (VodListener) iterator.next();

            if (listener != null) {
                listener.onComplete();
            }
        }
    }

    @Override
    public final void onStart() {
        Iterator iterator = this.listeners.iterator();
        if (iterator == null) {
            return;
        }
        while (iterator.hasNext()) {
            VodEventListener listener = (VodListener) iterator.next();

            if (listener != null) {
                listener.onStart();
            }
        }
    }

    @Override
    public final void onSizeChanged(int width, int height) {
        Iterator iterator = this.listeners.iterator();
        if (iterator == null) {
            return;
        }
        while (iterator.hasNext()) {
            VodEventListener listener = (VodListener) iterator.next();
            if (listener != null) {
                listener.onSizeChanged(width, height);
            }
        }
    }

    @Override
    public final void onError(int code, String message) {
        Iterator iterator = this.listeners.iterator();
        if (iterator == null) {
            return;
        }
        while (iterator.hasNext()) {
            VodEventListener listener = (VodListener) iterator.next();

            if (listener != null) {
                listener.onError(code, message);
            }
        }
    }

    @Override
    public final void onProgress(int progress) {
        Iterator iterator = this.listeners.iterator();
        if (iterator == null) {
            return;
        }
        while (iterator.hasNext()) {
            VodEventListener listener = (VodListener) iterator.next();

            if (listener != null) {
                listener.onProgress(progress);
            }
        }
    }

    /**
     * The parameter named timestamp receives the interface's bufferedMs and is forwarded
     * unchanged.
     */
    @Override
    public final void onBuffer(long timestamp) {
        Iterator iterator = this.listeners.iterator();
        if (iterator == null) {
            return;
        }
        while (iterator.hasNext()) {
            VodEventListener listener = (VodListener) iterator.next();
            if (listener != null) {
                listener.onBuffer(timestamp);
            }
        }

    }
}
