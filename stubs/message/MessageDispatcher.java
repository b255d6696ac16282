// Stand-in for a piece of the ad template engine ("ugeno"), which no registry serves. Written from
// its callers in com/bytedance/adsdk/ugeno; only what they use.
package message;

/** Messages between template components; only the callback type is used by the chain. */
public final class MessageDispatcher {
    private MessageDispatcher() {
    }

    /** Told the answer to a message (carried through the chain). */
    public interface Callback {
    }
}
