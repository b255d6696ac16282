// Stand-in for the pay SDK's result callback (com.alralin.empay.callback, not served by any registry).
package com.alralin.empay.callback;

import com.alralin.empay.model.EMOrder;

public interface IEMPayCallback {
    void onPaySuccess(EMOrder order);

    void onPayError(int code, String msg, EMOrder order);
}
