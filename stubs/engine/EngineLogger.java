// Stand-in for TTVideoEngine's log switch (engine.EngineLogger), which can't be had here: the log
// level the VOD manager raises in debug builds; the engine stand-in logs its state changes when
// the level is 1 or more.
package engine;

public final class EngineLogger {
    public static volatile int level;

    private EngineLogger() {
    }
}
