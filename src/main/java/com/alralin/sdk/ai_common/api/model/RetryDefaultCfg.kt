/*
 * Holds default retry settings (3 attempts, timeout 10 * 1000 = 10000) and turns them into a
 * RetryConfig through its builder.
 */
package com.alralin.sdk.ai_common.api.model

import kotlin.jvm.JvmStatic

data class RetryDefaultCfg(
    val defaultRetryTimes : Int = 3,
    val defaultTimeout : Long = 10 * 1000
) {
    companion object {
        @JvmStatic
        fun toRetryConfig(retryCfg: RetryDefaultCfg): RetryConfig {
            return RetryConfig.Builder()
                .maxRetryCount(retryCfg.defaultRetryTimes)
                .timeout(retryCfg.defaultTimeout)
                .build()
        }
    }
}
