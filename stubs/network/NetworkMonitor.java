// Stand-in for the APM SDK's network monitor (network.NetworkMonitor), which can't be had here: the
// constructor and instance field app.bootstrap.SdkInitializer uses. It reads the network type once
// into the SDK's shared NetworkUtils state.
package network;

import android.content.Context;

import com.bytedance.apm.common.utility.NetworkUtils;

public final class NetworkMonitor {
    public static volatile NetworkMonitor instance;

    public final Context context;

    public NetworkMonitor(Context context) {
        this.context = context;
        NetworkUtils.a = NetworkUtils.b(context);
        NetworkUtils.b = System.currentTimeMillis();
    }
}
