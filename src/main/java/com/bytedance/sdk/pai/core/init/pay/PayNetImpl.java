package com.bytedance.sdk.pai.core.init.pay;

import com.alralin.empay.IEMNetWork;

/**
 * The network the pay SDK is given (PAIPayConfig.onNetWorkInject).
 */
final class PayNetImpl implements IEMNetWork {
}
