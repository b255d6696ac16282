// Stand-in for TTVideoEngine's resolution enum (com.ss.ttvideoengine.Resolution), which can't be
// had here: the values the VOD player and the OS-player adapter name, in rising quality.
package com.ss.ttvideoengine;

public enum Resolution {
    Undefine("undefine"),
    SuperHigh("1080p"),
    Auto("auto");

    private final String name;

    Resolution(String name) {
        this.name = name;
    }

    public static Resolution[] getAllResolutions() {
        return new Resolution[]{SuperHigh};
    }

    /** The definition name (type 0), e.g. "1080p". */
    public String toString(int type) {
        return name;
    }
}
