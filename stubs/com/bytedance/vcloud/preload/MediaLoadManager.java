// Stand-in for the video cloud preload manager (com.bytedance.vcloud.preload.MediaLoadManager),
// which can't be had here: b(level) sets its log level, the one member the VOD manager calls.
package com.bytedance.vcloud.preload;

public final class MediaLoadManager {
    public volatile int logLevel;

    public void b(int level) {
        logLevel = level;
    }
}
