/*
 * Holds one audio focus request for media playback and relays system focus changes to every
 * registered FocusListener. requestFocus asks at most once until a permanent loss.
 * onAudioFocusChange notifies listeners and keeps two pause flags under the instance lock, so a
 * gain is forwarded only after a transient loss or a delayed grant. A permanent loss abandons
 * focus and clears focusRequested, which lets the next requestFocus ask again.
 */
package ad.tracking;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import appglobal.AppContextHolder;
import logging.Logger;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {

    public interface FocusListener {

        void onGain();

        void onLoss();

        void onLossTransient();

        void onDuck();
    }

    /**
     * volatile plus the second null check in getInstance keeps the singleton from being built
     * twice or seen half-built.
     */
    public static volatile AudioFocusManager instance;

    public static AudioFocusManager getInstance() {

        if (instance == null) {
            synchronized (AudioFocusManager.class) {
                if (instance == null) {
                    instance = new AudioFocusManager();
                }
            }
        }
        return instance;
    }

    /**
     * Read from the application context when the singleton is built, so that context must already
     * be set by then.
     */
    public final AudioManager audioManager = (AudioManager) AppContextHolder.INSTANCE.getContext().getSystemService(Context.AUDIO_SERVICE);
    public boolean focusLossPaused = false;
    public boolean transientPaused = false;
    /**
     * Copy-on-write, so each dispatch walks a snapshot, and listeners may be added or removed from
     * inside a callback.
     */
    public final CopyOnWriteArrayList<FocusListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * True from a granted or delayed request until a permanent loss.
     */
    public boolean focusRequested = false;

    public final void requestFocus() {
        if (focusRequested) {
            return;
        }
        Logger.i("AudioUtils");
        int result;
        // API 26 and up use AudioFocusRequest, which alone can accept a delayed grant.
        if (Build.VERSION.SDK_INT >= 26) {
            AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .build();
            AudioFocusRequest request = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(attributes)
                .setAcceptsDelayedFocusGain(true)
                .setOnAudioFocusChangeListener(this)
                .build();
            result = audioManager.requestAudioFocus(request);
        } else {
            result = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        synchronized (this) {
            // DELAYED means focus arrives later as a GAIN change, and marking it paused lets that
            // gain reach listeners. Only FAILED leaves focusRequested false, so a later call
            // retries.
            if (result == AudioManager.AUDIOFOCUS_REQUEST_DELAYED) {
                transientPaused = true;
            }
            if (result != AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
                focusRequested = true;
            }
        }
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // Each listener call below has its own try, so one throwing listener does not stop the
        // rest.
        Iterator<FocusListener> iterator = listeners.iterator();
        FocusListener listener;
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                // A gain with neither flag set, such as one that follows only a duck, is not
                // forwarded.
                if (focusLossPaused || transientPaused) {
                    while (iterator.hasNext()) {
                        try {
                            listener = iterator.next();
                            if (listener != null) {
                                listener.onGain();
                            }
                        } catch (Throwable t) {
                        }
                    }
                    // 可以开始播放音乐
                    synchronized (this) {
                        focusLossPaused = false;
                        transientPaused = false;
                    }
                }
                Logger.i("AudioUtils");
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                while (iterator.hasNext()) {
                    try {
                        listener = iterator.next();
                        if (listener != null) {
                            listener.onLoss();
                        }
                    } catch (Throwable t) {
                    }
                }
                synchronized (this) {
                    focusLossPaused = false;
                    transientPaused = false;
                }
                // Abandoning focus and clearing the flag lets the next requestFocus register again
                // instead of returning early.
                if (focusRequested) {
                    Logger.i("AudioUtils");
                    audioManager.abandonAudioFocus(this);
                    synchronized (this) {
                        focusRequested = false;
                    }
                }
                Logger.i("AudioUtils");
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                while (iterator.hasNext()) {
                    try {
                        listener = iterator.next();
                        if (listener != null) {
                            listener.onLossTransient();
                        }
                    } catch (Throwable t) {
                    }
                }
                synchronized (this) {
                    // A transient loss is recorded in focusLossPaused, not transientPaused; either
                    // flag makes the next gain call onGain.
                    focusLossPaused = true;
                    transientPaused = false;
                }
                Logger.i("AudioUtils");
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // Ducking only notifies listeners; the flags are left as they were.
                while (iterator.hasNext()) {
                    try {
                        listener = iterator.next();
                        if (listener != null) {
                            listener.onDuck();
                        }
                    } catch (Throwable t) {
                    }
                }
                Logger.i("AudioUtils");
        }

    }

}
