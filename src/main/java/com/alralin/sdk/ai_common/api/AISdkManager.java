/*
 * Provides one shared instance that holds the network config and a single chat network service,
 * and returns a new widget factory on each call to factory. init stores the given config and
 * registers an RPC header interceptor built from the config's host and SDK name. It then copies
 * the config's secure key into a static holder and records the application context if none is
 * stored yet. The interceptor, key and context are only in place after init has run.
 */
package com.alralin.sdk.ai_common.api;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.idl.api.RpcServiceProxy;
import com.bytedance.sdk.pai.proguard.agent.AgentApi;

import app.ai.net.AIBotNetService;
import app.ai.net.AIWidgetFactory;
import app.ai.net.NetConfigHolder;
import app.ai.net.RpcHeaderInterceptor;
import util.AesKeyUtil;
import util.AppContextHolder;

public final class AISdkManager {
    /**
     * volatile makes the double-checked locking in getInstance hand other threads a fully
     * constructed instance.
     */
    private static volatile AISdkManager sInstance = null;

    public static AISdkManager getInstance() {
        if (sInstance == null) {
            synchronized (AISdkManager.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                if (sInstance == null) {
                    sInstance = new AISdkManager();
                }
            }
        }
        return sInstance;
    }

    private final NetConfigHolder mNetPresenter;
    private final IAINetService netService;

    private AISdkManager() {
        mNetPresenter = new NetConfigHolder();
        netService = new AIBotNetService();
    }

    public IAIWidgetFactory factory() {
        return new AIWidgetFactory();
    }

    public INetConfig getNetConfig() {
        return mNetPresenter.netConfig;
    }

    public IAINetService getNetService() {
        return netService;
    }

    public void init(@NonNull Context context, @NonNull INetConfig config) {
        mNetPresenter.netConfig = config;

        // Host and SDK name are read once here and passed to the interceptor's constructor, so the
        // interceptor keeps the values from this moment.
        RpcServiceProxy.getInstance().addRpcInterceptor(new RpcHeaderInterceptor(
                        mNetPresenter.netConfig.getHost(),
                        mNetPresenter.netConfig.getSdkName()),
                AgentApi.getServiceClass());

        AesKeyUtil.secureKey = mNetPresenter.netConfig.getSecureKey();

        // Only the first non-null context is stored; a later init call with another context leaves
        // the existing one in place.
        if (AppContextHolder.appContext == null && context != null) {
            AppContextHolder.appContext = context.getApplicationContext();
        }
    }

}
