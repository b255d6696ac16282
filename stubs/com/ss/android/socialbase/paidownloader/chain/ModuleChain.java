// Stand-in for the socialbase download engine's module chain (the engine core, which can't be had
// here): the chain runner the download modules run on, holding the segments its modules registered
// and handing on to the chain it wraps (if any) when a module finishes.
package com.ss.android.socialbase.paidownloader.chain;

import com.ss.android.socialbase.paidownloader.exception.ChainException;
import com.ss.android.socialbase.paidownloader.model.Segment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ModuleChain implements ChainRunner {
    public final Segments segments = new Segments();
    private final ChainRunner next;
    private volatile boolean canceled;

    /** next: the chain whose step the modules run in, null when the modules are the whole run. */
    public ModuleChain(ChainRunner next) {
        this.next = next;
    }

    @Override
    public void cancel() {
        canceled = true;
        if (next != null) next.cancel();
    }

    @Override
    public void proceed() throws ChainException {
        if (next != null) next.proceed();
    }

    public boolean isCanceled() { return canceled; }

    /** The segments of the chain's run, and how many runners write them right now. */
    public static final class Segments {
        private final List<Segment> list = new CopyOnWriteArrayList<>();
        private int running;

        public void register(List<Segment> segments) {
            list.clear();
            list.addAll(segments);
        }

        synchronized void enter() { running++; }

        synchronized void exit() {
            running--;
            notifyAll();
        }

        /**
         * Closes an open-ended segment at totalBytes when the total is known, and waits up to
         * timeoutMs for runners still writing (a run before a restart) to stop.
         */
        public synchronized void awaitIdle(long totalBytes, long timeoutMs) throws ChainException {
            for (Segment s : list) {
                if (s.getEnd() < 0 && totalBytes > s.getStart()) s.setEnd(totalBytes - 1);
            }
            long deadline = System.currentTimeMillis() + timeoutMs;
            try {
                for (long left = timeoutMs; running > 0 && left > 0; left = deadline - System.currentTimeMillis()) wait(left);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            if (running > 0) throw new ChainException("segments still written after " + timeoutMs + " ms");
        }
    }
}
