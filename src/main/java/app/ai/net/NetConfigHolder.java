/*
 * Holds one mutable network config reference, which stays null until some caller assigns it.
 */
package app.ai.net;

import com.alralin.sdk.ai_common.api.INetConfig;

public final class NetConfigHolder {
    public INetConfig netConfig;

    public NetConfigHolder() {
    }
}
