// Stand-in for the paidownload API's ToastService (the ad download API, which can't be had here): the
// host shows the download library's short messages.
package com.ss.android.paidownload.api.service;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.ss.android.paidownloadad.api.download.AdDownloadModel;

public interface ToastService {
    void showToast(int type, Context context, AdDownloadModel model, String message, Drawable icon, int duration);
}
