// Stand-in for TTVideoEngine's debug switch (common.DebugConfig), which can't be had here: on while
// the engine's log level (engine.EngineLogger.level, raised by the VOD manager in debug builds) is 1
// or more.
package common;

import engine.EngineLogger;

public final class DebugConfig {
    private DebugConfig() {
    }

    public static boolean isEnabled() {
        return EngineLogger.level > 0;
    }
}
