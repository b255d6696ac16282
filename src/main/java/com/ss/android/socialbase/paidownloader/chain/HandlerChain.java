/*
 * Runs handlers one at a time. Each proceed call takes the handler at index, advances index and
 * passes the chain to that handler, which can call proceed again to hand control on. addHandler
 * attaches each handler to the shared context before storing it. reset rewinds index and clears
 * the context's restart flag so the chain can run again from the first handler.
 */
package com.ss.android.socialbase.paidownloader.chain;

import com.ss.android.socialbase.paidownloader.chain.context.ChainContext;
import com.ss.android.socialbase.paidownloader.exception.ChainException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 按顺序执行各处理器的链
 */
public class HandlerChain implements ChainRunner {

    //链中的处理器
    private List<ChainHandler> handlers = new CopyOnWriteArrayList<>();

    /**
     * Position of the next handler that proceed will run; only reset lowers it.
     */
    private int index;

    private ChainContext context;

    /**
     * Set only by cancel; proceed never reads it, and callers check it through isCancelled.
     */
    private volatile boolean cancelled = false;

    public HandlerChain(ChainContext context) {
        this.context = context;
    }

    public HandlerChain addHandler(ChainHandler handler) {
        ChainHandler chainHandler = handler.attach(context);
        if (chainHandler == null) {
            return this;
        }
        this.handlers.add(chainHandler);
        return this;
    }

    @Override
    public void cancel() {
        cancelled = true;
    }

    @Override
    public void proceed() throws ChainException {
        //判断链条走完,结束
        if (index == handlers.size()) {
            return;
        }
        // Index advances before handle, so a proceed call made inside handle reaches the next
        // handler; with three handlers, a fourth call returns at once.
        ChainHandler handler = this.handlers.get(index++);
        //交给下一个处理器，并传入当前链
        handler.handle(this);
    }

    public void startHandlers() {
        for (ChainHandler handler : handlers) {
            handler.onStart();
        }
    }

    public void finishHandlers() {
        for (ChainHandler handler : handlers) {
            handler.onFinish();
        }
    }

    public void notifyProgress(long sofarBytes, int totalBytes) {
        for (ChainHandler handler : handlers) {
            handler.onProgress(sofarBytes, totalBytes);
        }
    }

    public void reset(){
        index=0;
        context.restartRequested = false;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
