// Stand-in for the SDK monitor (Slardar's SDKMonitor, which can't be had here): the handle of one
// SDK's monitor registration; no member of it is called here.
package com.bytedance.framwork.core.sdkmonitor;

public interface SDKMonitor {
}
