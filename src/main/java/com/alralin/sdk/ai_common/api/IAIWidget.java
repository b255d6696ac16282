package com.alralin.sdk.ai_common.api;

/**
 * A UI widget made by IAIWidgetFactory.
 */
public interface IAIWidget {
}
