/*
 * Implements IntentDispatchService by forwarding each context and intent unchanged to
 * AppIntentHandler.handleIntent.
 */
package com.ss.android.socialbase.paiappdownloader.service;

import android.content.Context;
import android.content.Intent;

import com.ss.android.socialbase.paiappdownloader.AppIntentHandler;

public class IntentDispatcher implements IntentDispatchService {

    @Override
    public void dispatch(Context context, Intent intent) {
        AppIntentHandler.handleIntent(context, intent);
    }
}
