package com.bytedance.sdk.pai;

/**
 * PAI SDK 工厂，可创建 PAI 的组件 (see {@link PAISdk#factory()}).
 */
public interface IPAIWidgetFactory {
}
