/*
 * Names the channels a payment can go through.
 */
package com.welsalia.common.data.bean

/**
 * The payment channels the VIP page offers.
 */
enum class PayChannel {
    HUIFU_WEPAY,
    HUIFU_ALIPAY
}
