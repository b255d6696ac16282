package com.bytedance.sdk.pai.core.init.pay;

import com.alralin.empay.IEMPaySetting;

/**
 * The settings the pay SDK is given (PAIPayConfig.getSettings).
 */
final class PaySettingsImpl implements IEMPaySetting {
}
