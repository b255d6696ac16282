// Stand-in for the pay SDK (com.alralin.empay.EMPaySdk, a billing service that can't be had
// here). It keeps the host's configuration, and every payment it is asked for stays unpaid: pay()
// answers onPayError with UNPAID and an order of that status. Nothing here can make a payment
// succeed.
package com.alralin.empay;

import android.content.Context;

import com.alralin.empay.callback.IEMPayCallback;
import com.alralin.empay.model.EMOrder;

public final class EMPaySdk {
    public static final EMPaySdk INSTANCE = new EMPaySdk();
    /** error code and order status of a payment that was not made */
    public static final int UNPAID = -100;

    private volatile EMPayConfig config;

    private EMPaySdk() {
    }

    public void init(Context context, EMPayConfig config) {
        this.config = config;
    }

    public void pay(String url, IEMPayCallback callback) {
        if (callback == null) {
            return;
        }
        if (config == null) {
            callback.onPayError(-1, "pay sdk is not initialized", null);
            return;
        }
        callback.onPayError(UNPAID, "unpaid: no payment service here", new EMOrder(null, UNPAID));
    }
}
