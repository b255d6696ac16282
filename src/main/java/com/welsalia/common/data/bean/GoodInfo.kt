package com.welsalia.common.data.bean

/**
 * One VIP good as the server lists it.
 *
 * [reducedPrice] is the discount offered when [reducedSwitch] is true; [renewalScene] "0" marks the
 * default Alipay renewal scene of an [isAlipayRenewal] good.
 */
data class GoodInfo(
    val id: Long = 0,
    val name: String? = null,
    val realPrice: Double = 0.0,
    val originalPrice: Double? = null,
    val reducedPrice: Double? = null,
    val reducedSwitch: Boolean? = null,
    val angleCopy: String? = null,
    val isAlipayRenewal: Boolean? = null,
    val renewalScene: String? = null
)
