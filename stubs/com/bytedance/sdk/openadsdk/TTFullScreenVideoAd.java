// Stand-in for the Pangle ad SDK's full-screen video ad (com.bytedance.sdk.openadsdk), which can't
// be had here. Only the listener the bridge in openadsdk/za calls.
package com.bytedance.sdk.openadsdk;

public interface TTFullScreenVideoAd {

    interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
