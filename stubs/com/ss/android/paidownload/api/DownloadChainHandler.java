// Stand-in for the paidownload API's DownloadChainHandler (the ad download API, which can't be had
// here): one named step of a download click. Chain walks a list of steps over one chain info:
// proceed(code) runs the step after the current one, jumpTo(name) runs the named step; a step that
// calls neither ends the click.
package com.ss.android.paidownload.api;

import java.util.ArrayList;
import java.util.List;

public interface DownloadChainHandler {
    String getName();

    void process(Chain chain, int code);

    class Chain {
        private final List<DownloadChainHandler> handlers;
        private final Object chainInfo;
        private int index = -1;
        private final List<String> visited = new ArrayList<>();

        public Chain(List<DownloadChainHandler> handlers, Object chainInfo) {
            this.handlers = new ArrayList<>(handlers);
            this.chainInfo = chainInfo;
        }

        public Object getChainInfo() { return chainInfo; }

        /** The names of the steps run so far, in order. */
        public List<String> getVisited() { return visited; }

        /** Runs the first step. */
        public void start(int code) {
            index = -1;
            proceed(code);
        }

        /** Runs the step after the current one; past the last step the click ends. */
        public void proceed(int code) {
            if (index + 1 < handlers.size()) {
                index++;
                run(code);
            }
        }

        /** Runs the step named name; an unknown name ends the click. */
        public void jumpTo(String name) {
            for (int i = 0; i < handlers.size(); i++) {
                if (handlers.get(i).getName().equals(name)) {
                    index = i;
                    run(0);
                    return;
                }
            }
        }

        private void run(int code) {
            DownloadChainHandler handler = handlers.get(index);
            visited.add(handler.getName());
            handler.process(this, code);
        }
    }
}
