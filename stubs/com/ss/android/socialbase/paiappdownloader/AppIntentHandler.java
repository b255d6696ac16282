// Stand-in for the socialbase app downloader's intent handler (which can't be had here): opens what
// a downloader intent names (an APK goes to the package installer).
package com.ss.android.socialbase.paiappdownloader;

import android.content.Context;
import android.content.Intent;

import com.ss.android.socialbase.paiappdownloader.service.IntentDispatchService;

public class AppIntentHandler {
    public static void handleIntent(Context context, Intent intent) {
        new IntentDispatchService.DefaultIntentDispatchService().dispatch(context, intent);
    }
}
