/*
 * Holds one retry interval setting, which defaults to 1 * 1000 = 1000.
 */
package com.alralin.sdk.ai_common.api.model

data class RetryErrorCodeCfg(
    val retryInterval : Long = 1 * 1000
)
