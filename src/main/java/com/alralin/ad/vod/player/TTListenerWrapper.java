/*
 * Supplies default no-op answers to the surface callbacks of PlayerListener and SurfaceListener,
 * with onSetSurface returning 0, so a subclass such as VodPlayer's listener overrides only what it
 * uses; @Keep stops code shrinking from removing these methods.
 */
package com.alralin.ad.vod.player;

import android.view.Surface;

import androidx.annotation.Keep;

import player.MediaPlayer2;
import player.PlayerListener;

import engine.SurfaceListener;

import surface.VideoSurfaceInfo;

abstract class TTListenerWrapper implements PlayerListener, SurfaceListener {
    @Keep
    public int onSetSurface(MediaPlayer2 mediaPlayer, VideoSurfaceInfo videoSurfaceInfo, Surface surface) {
        return 0;
    }

    @Keep
    public void onRefreshSurface(MediaPlayer2 mediaPlayer) {
    }

    @Keep
    public void onFirstAVSyncFrame(MediaPlayer2 mediaPlayer) {
    }

    @Keep
    public void onVideoSecondFrame(MediaPlayer2 mediaPlayer) {
    }

    public TTListenerWrapper() {
    }
}
