/*
 * A settings object filled only through the nested Builder, whose constructor takes the bot id;
 * the fields are private and the outer class offers only getters. Unset options keep the defaults
 * in the field initializers: title bar, back button, prologue, streaming and auto-saved history
 * on; upload, speech and favorite off; no listeners and no TTS config; both paddings 0.
 */
package com.alralin.sdk.ai_common.api.model;

import com.alralin.sdk.ai_common.api.interfaces.IAIBotChatListener;
import com.alralin.sdk.ai_common.api.interfaces.IAIBotToolListener;

/**
 * Parameters of the bot chat widget (IAIWidgetFactory.createBotChat): which bot, the host's
 * listeners, speech, and what the screen shows (title bar, back button, favorite, upload of
 * files, prologue, list paddings; 0 or less keeps the layout's own).
 */
public class AIWidgetBotChatParams {
    /**
     * Empty by default, but the Builder constructor always overwrites it, so a null passed there
     * reaches getId as null.
     */
    private String id = "";
    /**
     * Null unless set; the getter returns it as it is, so callers of getListener must allow for
     * null.
     */
    private IAIBotChatListener listener = null;
    private IAIBotToolListener toolListener = null;
    /**
     * Stays null unless given; BotTTSConfig.Builder.build fills its own audio and retry defaults,
     * so any built config always has both.
     */
    private BotTTSConfig ttsConfig = null;
    private boolean enableUploadFile = false;
    private boolean enableSpeech = false;
    private boolean titleBarShow = true;
    private boolean backBtnShow = true;
    private boolean enableFavor = false;
    /**
     * The default of 0 falls in the 0-or-less range, so by default the layout's own padding is
     * used.
     */
    private int paddingLeft = 0;
    private int paddingRight = 0;
    private boolean prologueShow = true;
    /**
     * On by default, unlike AIBotSubmitToolOutputsConfig, whose stream starts false.
     */
    private boolean stream = true;
    private boolean autoSaveHistory = true;

    public String getId() {
        return id;
    }

    public IAIBotChatListener getListener() {
        return listener;
    }

    public IAIBotToolListener getToolListener() {
        return toolListener;
    }

    public BotTTSConfig getTtsConfig() {
        return ttsConfig;
    }

    public boolean isEnableUploadFile() {
        return enableUploadFile;
    }

    public boolean isEnableSpeech() {
        return enableSpeech;
    }

    public boolean isTitleBarShow() {
        return titleBarShow;
    }

    public boolean isBackBtnShow() {
        return backBtnShow;
    }

    public boolean isEnableFavor() {
        return enableFavor;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public boolean isPrologueShow() {
        return prologueShow;
    }

    public boolean isStream() {
        return stream;
    }

    public boolean isAutoSaveHistory() {
        return autoSaveHistory;
    }

    public static class Builder {
        /**
         * The builder writes straight into one params instance, and build returns that same
         * instance rather than a copy. A setter called after build therefore changes the object
         * already handed out, and each Builder yields exactly one object.
         */
        private final AIWidgetBotChatParams params = new AIWidgetBotChatParams();

        /** The bot to chat with. */
        public Builder(String id) {
            params.id = id;
        }

        public Builder listener(IAIBotChatListener listener) {
            params.listener = listener;
            return this;
        }

        public Builder toolListener(IAIBotToolListener toolListener) {
            params.toolListener = toolListener;
            return this;
        }

        public Builder ttsConfig(BotTTSConfig ttsConfig) {
            params.ttsConfig = ttsConfig;
            return this;
        }

        public Builder enableUploadFile(boolean enableUploadFile) {
            params.enableUploadFile = enableUploadFile;
            return this;
        }

        public Builder enableSpeech(boolean enableSpeech) {
            params.enableSpeech = enableSpeech;
            return this;
        }

        public Builder titleBarShow(boolean titleBarShow) {
            params.titleBarShow = titleBarShow;
            return this;
        }

        public Builder backBtnShow(boolean backBtnShow) {
            params.backBtnShow = backBtnShow;
            return this;
        }

        public Builder enableFavor(boolean enableFavor) {
            params.enableFavor = enableFavor;
            return this;
        }

        public Builder paddingLeft(int paddingLeft) {
            params.paddingLeft = paddingLeft;
            return this;
        }

        public Builder paddingRight(int paddingRight) {
            params.paddingRight = paddingRight;
            return this;
        }

        public Builder prologueShow(boolean prologueShow) {
            params.prologueShow = prologueShow;
            return this;
        }

        public Builder stream(boolean stream) {
            params.stream = stream;
            return this;
        }

        public Builder autoSaveHistory(boolean autoSaveHistory) {
            params.autoSaveHistory = autoSaveHistory;
            return this;
        }

        /**
         * No checks are made here: any id and any padding value pass through unchanged.
         */
        public AIWidgetBotChatParams build() {
            return params;
        }
    }
}
