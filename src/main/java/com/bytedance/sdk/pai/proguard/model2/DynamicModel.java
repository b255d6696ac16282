/*
 * Plain holder of four init values (partner, secure key, app id, site id) with public mutable
 * fields and no checks.
 */
package com.bytedance.sdk.pai.proguard.model2;

public class DynamicModel {
    public String initPartner;
    public String initSecureKey;
    public String initAppId;
    public String initSiteId;

    @Override
    public String toString() {
        // Labels use an m prefix that differs from the field names.
        return "DynamicModel{" +
                "mInitPartner='" + initPartner + '\'' +
                ", mInitSecureKey='" + initSecureKey + '\'' +
                ", mInitAppId='" + initAppId + '\'' +
                ", mInitSiteId='" + initSiteId + '\'' +
                '}';
    }
}
