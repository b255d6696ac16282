/*
 * A mutable record of an account's identifiers, nickname, avatar URL, phone-binding flag and
 * external authorization fields.
 */
package com.bytedance.android.ad.sdk.ui

/**
 * Every field defaults to null or false, so an instance can be filled in piece by piece.
 */
data class UserInfo(
        var userId: String? = null,
        var secUid: String? = null,
        var uniqueId: String? = null,
        var nickName: String? = null,
        var avatarUrl: String? = null,
        var hasBoundPhone: Boolean = false,
        var douyinAuthStatus: Int? = null,
        var douyinOpenId: String? = null,
        var secDid: String? = null
)
