package com.bytedance.sdk.pai.model;

/**
 * The kind of an ad the host shows (EventReporter.reportAdShowStart/End). The values are the
 * host's; nothing in this tree names one.
 */
public enum PAIAdType {
}
