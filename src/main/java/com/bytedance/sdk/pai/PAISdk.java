package com.bytedance.sdk.pai;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.sdk.pai.proguard.impl.SdkImpl;
import com.bytedance.sdk.pai.utils.LogUtil;

/**
 * PAI SDK
 *
 * <p>This is the starting point of the SDK.
 *
 * <p>SDK need to initialize before using.In order to do this use {@link #init(Context, String, PAISdkConfig)}.
 *
 * <p>{@link #start(StartListener)} starts the SDK, the result is reported to the listener.
 */
public final class PAISdk {

    /**
     * The SDK singleton is held statically for the life of the process; the lint suppression
     * accepts that it may retain a Context.
     */
    @SuppressLint("StaticFieldLeak")
    private static final SdkImpl sdkImpl = SdkImpl.getInstance();

    /**
     * PAI SDK 初始化
     *
     * @param application 应用程序
     * @param appId APPID
     * @param sdkConfig 配置
     */
    public static void init(@NonNull Context application, @NonNull String appId,
            @NonNull PAISdkConfig sdkConfig) {
        // Must run before start, factory or service, since all of them delegate to the same
        // SdkImpl.
        sdkImpl.init(application, appId, sdkConfig);
    }

    /**
     * 启动 PAI SDK
     *
     * @param listener 启动结果回调
     */
    public static void start(StartListener listener){

        // The result is delivered through listener.onStartComplete rather than returned.
        sdkImpl.start(listener);
    }

    /***
     *
     * 是否启动成功
     *
     * @return Boolean
     */
    public static boolean isStartSuccess() {
        return sdkImpl.isStartSuccess();
    }
    /**
     * PAI SDK 工厂，可创建 PAI 的组件
     *
     * @return 工厂，可创建 PAI 的组件
     */
    public static IPAIWidgetFactory factory() {
        return sdkImpl.getWidgetFactory();
    }

    /**
     * PAI SDK 服务，可查询 API
     *
     * @return PAI SDK 服务，可查询 API
     */
    public static IPAIService service() {
        return sdkImpl.getService();
    }

    /**
     * PAI SDK 版本
     *
     * @return PAI SDK 版本
     */
    public static String getVersion() {
        // The version is a fixed literal and has to be bumped by hand on every release.
        return "1.0.9.2";
    }

    /**
     * The private constructor stops instantiation, since all access is through the static methods.
     */
    private PAISdk() {
        LogUtil.error("PAISdk can not access");
    }


    /**
     * PAI SDK 启动监听回调
     */

    public interface StartListener {

        /**
         * start 结果回调
         *
         * @param isSuccess 是否成功
         * @param msg 异常提示
         */
        void onStartComplete(boolean isSuccess, String msg);
    }
}
