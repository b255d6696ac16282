/*
 * A single callback the host fires to close the unlock flow that unlockFlowStart began.
 */
package com.alralin.sdk.ai_common.api.interfaces;

import com.alralin.sdk.ai_common.api.model.AIUnlockModel;

/** The end of the host's unlock flow: unlocked or not, and the unlock model it confirmed. */
public interface UnlockCallback {
    void onUnlock(boolean unlock, AIUnlockModel model);
}
