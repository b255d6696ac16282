package com.alralin.ad.vod.player;

import android.os.Looper;
import android.view.Surface;

import app.drawable.WeakHandler;

import vodsdk.PlaybackCallback;

/**
 * Subclasses receive handler messages on the main looper through onMessage; the handler holds this
 * object only weakly.
 */
public abstract class PlayerBase implements WeakHandler.MessageListener {
    public PlaybackCallback listener;
    /**
     * Bound to the main looper, so onMessage and every delayed 1001 message run on the UI thread
     * whatever thread posts them.
     */
    public final WeakHandler handler = new WeakHandler(Looper.getMainLooper(), this);
    public abstract void setSurface(Surface surface);
}
