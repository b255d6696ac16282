// Stand-in for the socialbase app downloader's intent dispatch service (which can't be had here):
// hands an intent of the downloader (open a finished APK, open an app) to the system.
package com.ss.android.socialbase.paiappdownloader.service;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

public interface IntentDispatchService {
    void dispatch(Context context, Intent intent);

    class DefaultIntentDispatchService implements IntentDispatchService {
        @Override
        public void dispatch(Context context, Intent intent) {
            if (context == null || intent == null) return;
            try {
                context.startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException ignored) {
                // nothing handles it
            }
        }
    }
}
