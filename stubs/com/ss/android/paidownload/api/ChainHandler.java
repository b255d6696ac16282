// Stand-in for the paidownload API's ChainHandler (the ad download API, which can't be had here):
// one named step of the download library's click chain (installed-app open, resume, fallback...).
// Chain walks the steps over one ChainInfo: proceed(index) runs the step after the current one,
// proceedTo(name) the named one; a step that calls neither ends the click.
package com.ss.android.paidownload.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public interface ChainHandler {
    String getName();

    void handle(Chain chain, int index);

    /** What the steps of one click share. */
    class ChainInfo {
    }

    class Chain {
        private final List<ChainHandler> handlers;
        private final ChainInfo chainInfo;
        private final Context context;
        private int current = -1;
        private final List<String> visited = new ArrayList<>();

        public Chain(Context context, List<ChainHandler> handlers, ChainInfo chainInfo) {
            this.context = context;
            this.handlers = new ArrayList<>(handlers);
            this.chainInfo = chainInfo;
        }

        public ChainInfo info() { return chainInfo; }

        public ChainInfo getChainInfo() { return chainInfo; }

        public Context context() { return context; }

        public Context getContext() { return context; }

        /** The names of the steps run so far, in order. */
        public List<String> getVisited() { return visited; }

        /** Runs the step after the current one; past the last step the click ends. */
        public void proceed(int index) {
            if (current + 1 < handlers.size()) {
                current++;
                run();
            }
        }

        /** The same as proceedTo(name). */
        public void jumpTo(String name) {
            proceedTo(name);
        }

        /** Runs the step named name; an unknown name ends the click. */
        public void proceedTo(String name) {
            for (int i = 0; i < handlers.size(); i++) {
                if (handlers.get(i).getName().equals(name)) {
                    current = i;
                    run();
                    return;
                }
            }
        }

        private void run() {
            ChainHandler handler = handlers.get(current);
            visited.add(handler.getName());
            handler.handle(this, current);
        }
    }
}
