/*
 * Forms one link in a chain of handlers. Each node renders an event itself when it is enabled and
 * has both a version and JSON set; otherwise it forwards the event to the next handler. The
 * setters configure that check and must run before handle for the node to render. Messages are
 * always forwarded untouched.
 */
package com.bytedance.adsdk.ugeno.render.chain;

import handler.EventHandler;
import handler.EventNode;

import message.MessageDispatcher;

import org.json.JSONObject;

public abstract class BaseNode implements EventHandler {
    protected boolean enabled = true;
    protected boolean fallback = false;
    protected String version;
    protected EventHandler next; // 下一个处理者

    public BaseNode(EventHandler next) {
        this.next = next;
    }

    protected JSONObject json;

    public void setJson(JSONObject json) {
        this.json = json;
    }

    public void setFallback(boolean fallback) {
        this.fallback = fallback;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    // 交给下一个处理者执行
    public void passToNext(EventNode nd, EventHandler.Element ele, EventHandler.Callback callback) {
        // End of the chain: the event is dropped without rendering and without calling the
        // callback.
        if (next == null) {
            return;
        }
        next.handle(nd, ele, callback);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean canHandle() {
        if (!enabled) {
            return false;
        }
        if (version == null) {
            return false;
        }
        // Versions compare as strings against "3": "2" is rejected, while "3" and "3.1" pass.
        if ("3".compareTo(version) > 0) {
            return false;
        }
        if (json == null) {
            return false;
        }
        return true;
    }

    @Override
    public void handle(EventNode nd, EventHandler.Element ele, EventHandler.Callback callback) {
        if (canHandle()) {
            render(nd, ele, callback);
        } else {
            passToNext(nd, ele, callback);
        }
    }

    public abstract void render(EventNode nd, EventHandler.Element ele, EventHandler.Callback callback);

    @Override
    public void handleMessage(com.bytedance.adsdk.ugeno.component.Component component, String message, MessageDispatcher.Callback callback) {
        // A node never handles messages itself; with no next handler the message is dropped.
        if (next == null) {
            return;
        }
        next.handleMessage(component, message, callback);
    }
}
