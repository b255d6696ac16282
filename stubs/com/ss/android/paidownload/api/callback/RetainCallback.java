// Stand-in for the paidownload API's RetainCallback (the ad download API, which can't be had here):
// the host's listener of retention offers; no member of it is called here.
package com.ss.android.paidownload.api.callback;

public interface RetainCallback {
}
