/*
 * Signal handler with an empty body, so any signal it receives is ignored.
 */
package app.signal;

import sun.misc.Signal;
import sun.misc.SignalHandler;

public final class SignalCatcher implements SignalHandler {

    @Override
    public final void handle(Signal signal) {
    }
}
