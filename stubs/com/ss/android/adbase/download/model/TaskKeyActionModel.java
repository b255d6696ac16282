// Stand-in for the ad API's TaskKeyActionModel (the ad download API, which can't be had here): an
// event config that lets the dispatcher find a download handler by its task key.
package com.ss.android.adbase.download.model;

public interface TaskKeyActionModel {
    boolean supportsTaskKey();
}
