/*
 * Bridges the SDK's payments to EMPaySdk. initialize registers a PAIPayConfig that supplies the
 * app id, order endpoints, risk info, network and settings objects, event forwarding, environment
 * and host. pay hands a URL to EMPaySdk together with an adapter. The adapter turns EMPay results
 * into a PAIOrder or a PAIError for the SDK callback.
 */
package com.bytedance.sdk.pai.core.init.pay;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.Keep;

import com.bytedance.sdk.pai.IPAIService;
import com.bytedance.sdk.pai.core.DevInfo;
import com.bytedance.sdk.pai.model.PAIError;
import com.bytedance.sdk.pai.model.pay.PAIOrder;
import com.bytedance.sdk.pai.proguard.debug.DebugConfig.DebugProperties;
import com.bytedance.sdk.pai.proguard.event.EventBuilder;
import com.bytedance.sdk.pai.proguard.host.HostConfig;
import com.alralin.empay.EMPayConfig;
import com.alralin.empay.EMPaySdk;
import com.alralin.empay.IEMNetWork;
import com.alralin.empay.IEMPaySetting;
import com.alralin.empay.callback.IEMPayCallback;
import com.alralin.empay.model.EMOrder;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class PayProxy {
    public static void initialize(Context application) {
        EMPaySdk.INSTANCE.init(application, new PAIPayConfig());
    }

    public static void pay(String url, IPAIService.IPAICallback<PAIOrder> ipaiCallback) {
        // A new adapter is made for each payment, so each result goes to the callback of its own
        // pay call.
        PayCallbackAdapter payCallback = new PayCallbackAdapter(ipaiCallback);
        EMPaySdk.INSTANCE.pay(url, payCallback);
    }

    private static class PayCallbackAdapter implements IEMPayCallback {
        @Keep
        @Override
        public void onPaySuccess(@Nullable EMOrder emOrder) {
            // With a null SDK callback the result is dropped without any report.
            if (ipaiCallback != null) {
                PAIOrder paiOrder = new PAIOrder();
                // If success arrives with no order, the caller still gets a PAIOrder, with tradeNo
                // and status left at their defaults.
                if (emOrder != null) {
                    paiOrder.tradeNo = emOrder.getTradeNo();
                    paiOrder.status = emOrder.getStatus();
                }
                ipaiCallback.onSuccess(paiOrder, null);
            }
        }

        @Keep
        @Override
        public void onPayError(int i, @Nullable String s, @Nullable EMOrder emOrder) {
            if (ipaiCallback != null) {
                // The error code and message pass straight through. The EMOrder that comes with
                // the error is not forwarded.
                ipaiCallback.onError(PAIError.build(i, s));
            }
        }

        private IPAIService.IPAICallback<PAIOrder> ipaiCallback;
        private PayCallbackAdapter(IPAIService.IPAICallback<PAIOrder> ipaiCallback) {
            this.ipaiCallback = ipaiCallback;
        }
    }



    @Keep
    public static class PAIPayConfig implements EMPayConfig {
        @Keep
        @Nullable
        @Override
        public String getAppId() {
            return "YOUR_PAY_APP_ID";
        }

        @Keep
        @NotNull
        @Override
        public String getUrl4CreateOrder() {
            return "/csj_ai/api/v1/pay/create_order";
        }

        @Keep
        @NotNull
        @Override
        public String getUrl4QueryOrder() {
            return "/csj_ai/api/v1/pay/query_order";
        }

        @NotNull
        public String getUrl4RenewalCancel() {
            return "/csj_ai/api/v1/pay/cancel_agreement";
        }

        @Keep
        @Nullable
        @Override
        public String getDid() {
            // No AppLog device id in this build (AppLog stays out).
            return null;
        }

        @Keep
        @Nullable
        @Override
        public String getIId() {
            // No AppLog install id in this build (AppLog stays out).
            return null;
        }

        @Keep
        @Nullable
        @Override
        public Map<String, String> getRiskInfo() {
            HashMap<String, String> riskInfo = new HashMap<>();
            // sdk_aid repeats getAppId. aid and site_id are read from DevInfo's static fields on
            // each call, so they reflect the values at that moment.
            riskInfo.put("sdk_aid", getAppId());
            riskInfo.put("aid", DevInfo.aid);
            riskInfo.put("site_id", DevInfo.siteId);
            return riskInfo;
        }

        @Keep
        @Nullable
        @Override
        public IEMNetWork onNetWorkInject() {
            return new PayNetImpl();
        }

        @Keep
        @Nullable
        @Override
        public IEMPaySetting getSettings() {
            return new PaySettingsImpl();
        }

        @Keep
        @Override
        public void onEventSender(@Nullable String s, @Nullable JSONObject jsonObject) {
            // Each pay event goes through EventBuilder with "pay" as its first argument and s as
            // its second. The JSON object's fields are added as params.
            EventBuilder.create("pay", s, null).addParams(jsonObject).send();

        }

        @Keep
        @Override
        public @Nullable Pair<Integer, String> onPpeOrBoe() {
            // The environment comes only from the debug pb headers. If x-use-ppe is present the
            // result pairs 1 with the x-tt-env value, and that check wins when both keys exist.
            // Otherwise x-use-boe gives 2. For example, headers {x-use-boe, x-tt-env=env1} give
            // (2, env1). Null or empty headers, or neither key, give null. The string is null if
            // x-tt-env is absent.
            Map<String, String> pbHeaders = DebugProperties.getPbHeaders();
            if (pbHeaders != null && !pbHeaders.isEmpty()) {
                String ppe = pbHeaders.get("x-tt-env");
                if (pbHeaders.containsKey("x-use-ppe")) {
                    return new Pair<>(1, ppe);
                } else if (pbHeaders.containsKey("x-use-boe")) {
                    return new Pair<>(2, ppe);
                }
            }
            return null;
        }

        @Keep
        @Nullable
        @Override
        public String onHost() {
            return HostConfig.getHost();
        }

        /**
         * The private constructor keeps instantiation inside PayProxy, where initialize creates
         * the config it hands to EMPaySdk.
         */
        private PAIPayConfig() {}
    }

}
