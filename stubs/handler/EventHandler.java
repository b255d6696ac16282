// Stand-in for a piece of the ad template engine ("ugeno"), which no registry serves. Written from
// its callers in com/bytedance/adsdk/ugeno; only what they use.
package handler;

import com.bytedance.adsdk.ugeno.component.Component;

import message.MessageDispatcher;

/** One link of the render chain: renders a node or passes it on; relays messages. */
public interface EventHandler {

    void handle(EventNode nd, Element ele, Callback callback);

    void handleMessage(Component component, String message, MessageDispatcher.Callback callback);

    /** What is being rendered into (carried through the chain). */
    interface Element {
    }

    /** Told the outcome of a render (carried through the chain). */
    interface Callback {
    }
}
