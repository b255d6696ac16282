/*
 * One-method callback; its error parameter may be null.
 */
package com.bytedance.sdk.pai.proguard.image

import com.alralin.sdk.ai_common.api.model.AIError

/** Told when an action on a message's content (saving an image) fails. */
interface MessageCallback {
    fun onError(error: AIError?)
}
