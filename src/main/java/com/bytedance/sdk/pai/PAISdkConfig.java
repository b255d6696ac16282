/*
 * Holds the SDK's startup settings. A Builder collects the debug, AB-test and privacy-controller
 * options, and build copies them into a new config. Afterwards, the debug flag, the privacy
 * controller and the internal settings map can still be replaced through setters. The AB-test flag
 * cannot change after build. The internal settings map starts empty, and its getter returns the
 * same map object, so callers who change it change the config's own map.
 */
package com.bytedance.sdk.pai;

import java.util.HashMap;
import java.util.Map;

/**
 * SDK config for initialization
 */
public final class PAISdkConfig {

    private boolean debug;
    /**
     * Final, so disableABTest can only be chosen on the Builder before build.
     */
    private final boolean disableABTest;
    private IPAIPrivacyController privacyController;
    private Map<String, Object> internalSettings = new HashMap<>();

    private PAISdkConfig(Builder builder) {
        this.debug = builder.debug;
        // Read through the static helper rather than the builder field. Either way this is the
        // builder's current controller, which is null if it was never set.
        this.privacyController = Builder.privacyControllerOf(builder);
        this.disableABTest = builder.mDisableABTest;
    }

    public boolean isDebug() {
        return debug;
    }

    public Map<String, Object> getInternalSettings() {
        return internalSettings;
    }

    /**
     * 文章详情列表的文字大小
     */
    public enum ArticleDetailListTextStyle {
        // 中
        FONT_NORMAL,
        // 大
        FONT_XL
    }
    public IPAIPrivacyController getPrivacyController() {
        return privacyController;
    }

    /**
     * Builder for {@link PAISdkConfig}.
     */
    public static final class Builder {

        /**
         * Public and mutable, so it can also be assigned directly, bypassing disableABTest. build
         * reads whatever value it holds at that moment.
         */
        public boolean mDisableABTest = false;
        private IPAIPrivacyController privacyController;

        boolean debug;

        /**
         * 构建PAISdkConfig
         * @return PAISdkConfig
         */
        public PAISdkConfig build() {
            // Each build makes a new config from the builder's current values, so one builder can
            // produce several configs. Later builder changes do not reach configs already built.
            return new PAISdkConfig(this);
        }

        /**
         * 开启SDK调试
         * @param debug 默认false
         * @return Builder
         */
        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /**
         * 设置隐私篇配置
         * @param privacyController IPAIPrivacyController
         * @return Builder
         */
        public Builder privacyController(IPAIPrivacyController privacyController) {
            this.privacyController = privacyController;
            return this;
        }

        /**
         * 开启/关闭AB测试
         * @param disableABTest 默认false
         * @return Builder
         */
        public Builder disableABTest(boolean disableABTest) {
            mDisableABTest = disableABTest;
            return this;
        }

        public static IPAIPrivacyController privacyControllerOf(Builder builder) {
            return builder.privacyController;
        }
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isDisableABTest() {
        return disableABTest;
    }

    /**
     * Replaces the map wholesale. Passing null makes getInternalSettings return null.
     */
    public void setInternalSettings(Map<String, Object> internalSettings) {
        this.internalSettings = internalSettings;
    }

    public void setPrivacyController(IPAIPrivacyController privacyController) {
        this.privacyController = privacyController;
    }

    @Override
    public String toString() {
        return "PAISdkConfig{" +
                "mIsDebug=" + debug +
                ", mPrivacyController=" + privacyController +
                ", mDisableABTest=" + disableABTest +
                '}';
    }
}
