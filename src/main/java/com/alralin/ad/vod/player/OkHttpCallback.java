/*
 * Delivers the outcome of one OkHttp request to a HttpLoader.LoaderCallback as a parsed
 * JSONObject, plus an ErrorInfo when something failed. Both entry points first check and update
 * the owning OkHttpLoader's state under the lock on OkHttpLoader.class. State 3, which cancel()
 * sets, drops the result entirely. Any other state becomes 2 before the callback runs.
 */
package com.alralin.ad.vod.player;

import android.text.TextUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import errors.ErrorInfo;

import java.io.IOException;

import loader.HttpLoader;

import logging.Logger;

import org.json.JSONObject;

import appglobal.AppContextHolder;

public final class OkHttpCallback implements Callback {
    public final HttpLoader.LoaderCallback callback;
    public final OkHttpLoader loader;

    public OkHttpCallback(OkHttpLoader okHttpLoader, HttpLoader.LoaderCallback loaderCallback) {
        this.loader = okHttpLoader;
        this.callback = loaderCallback;
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        ResponseBody responseBody = null;
        synchronized (OkHttpLoader.class) {
            if (this.loader.state == 3) {
                return;
            }
            this.loader.state = 2;
        }
        String str;
        int i;
        JSONObject jSONObject;
        try {
            responseBody = response.body();
            // Any failure while reading or parsing the body is caught here and recorded with code
            // -9994 and the exception text. This includes a null body, which fails when string()
            // is called.
            try {
                String body = responseBody.string();
                jSONObject = new JSONObject(body);
                i = -1;
                str = null;
            } catch (Exception e) {
                if (AppContextHolder.INSTANCE.getConfig().isDebug()) {
                    TextUtils.isEmpty("TTPlayerNetwork");
                }
                str = e.toString();
                jSONObject = null;
                i = -9994;
            }
            // A non-2xx status overrides the parse result. For example, a 404 with an HTML body
            // first fails parsing (i = -9994), then ends with i = 404 and the status message as
            // text. A 404 whose body is valid JSON still passes that JSONObject to the callback
            // alongside the error.
            if (!response.isSuccessful()) {
                str = response.message();
                i = response.code();
            }
        } finally {
            if (responseBody != null) {
                responseBody.close();
            }
        }
        // A null str means the body parsed and the status was 2xx, and only that case reaches the
        // callback without an ErrorInfo.
        if (str == null) {
            if (this.callback != null) {
                this.callback.onResult(jSONObject, null);
            }
        } else if (this.callback != null) {
            this.callback.onResult(jSONObject, new ErrorInfo("", -9994, i, str));
        }
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        Logger.info("TTPlayerNetwork");
        // OkHttp also reports a cancelled call here. Because cancel() sets state 3 before
        // cancelling, that case returns below without calling the callback.
        synchronized (OkHttpLoader.class) {
            if (this.loader.state == 3) {
                return;
            }
            this.loader.state = 2;
        }
        if (this.callback != null) {
            this.callback.onResult(null, new ErrorInfo("", -9994, 0, iOException.toString()));
        }
    }
}
