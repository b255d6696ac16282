/*
 * Creates a BaseNode linked to the given next handler in the chain.
 */
package com.bytedance.adsdk.ugeno.render.chain;

import handler.EventHandler;

/**
 * 用于创建节点的工厂
 */
public interface NodeFactory {

    BaseNode create(EventHandler next);
}
