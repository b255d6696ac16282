// Stand-in for TTVideoEngine's player-info source type (params.EventInfoSource), which can't be had
// here: the type the event logger keeps the engine's LoggerEventCallback under.
package params;

public interface EventInfoSource {
}
