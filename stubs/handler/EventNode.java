// Stand-in for a piece of the ad template engine ("ugeno"), which no registry serves. Written from
// its callers in com/bytedance/adsdk/ugeno; only what they use.
package handler;

/** The template node an event is about; the render chain passes it along untouched. */
public class EventNode {
}
