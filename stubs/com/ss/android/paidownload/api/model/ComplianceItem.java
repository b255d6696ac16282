// Stand-in for the paidownload API's ComplianceItem (the ad download API, which can't be had here):
// the app an ad's compliance data names.
package com.ss.android.paidownload.api.model;

public class ComplianceItem {
    public String packageName;

    public ComplianceItem(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() { return packageName; }
}
