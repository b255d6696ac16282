package com.bytedance.sdk.pai.model;

/**
 * The ad network of an ad the host shows (EventReporter.reportAdShowStart). The values are the
 * host's; nothing in this tree names one.
 */
public enum PAIAdn {
}
