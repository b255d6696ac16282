/*
 * Describes one accepted ad size: a width, a height and a creative type, which Gson reads and
 * writes under the keys width, height and creative_type. Values are set through the nested Builder
 * and copied into the public fields by the constructor; any value left unset stays 0.
 */
package com.bytedance.sdk.pai.model.ad;

import com.google.gson.annotations.SerializedName;

/**
 * 广告尺寸描述
 *
 */
public class PAIAcceptedSize {

    /**
     * 宽度
     */
    public int width;

    /**
     * 高度
     */
    public int height;

    /**
     * 创意类型
     */
    @SerializedName("creative_type")
    public int creativeType;

    public static class Builder {

        /**
         * 宽度
         */
        private int width;

        /**
         * 高度
         */
        private int height;

        /**
         * 创意类型
         */
        private int creativeType;

        public PAIAcceptedSize build() {
            return new PAIAcceptedSize(this);
        }

        public Builder creativeType(int creativeType) {
            this.creativeType = creativeType;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }
    }

    /**
     * Copies the three builder values once, so later changes to the builder do not affect this
     * object.
     */
    public PAIAcceptedSize(Builder builder) {
        width = builder.width;
        height = builder.height;
        creativeType = builder.creativeType;
    }

}
