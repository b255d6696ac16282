// Stand-in for TTVideoEngine's event context (support.EventContext), which can't be had here: only
// the type the event logger contract names.
package support;

public final class EventContext {
}
