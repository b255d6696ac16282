// Stand-in for the socialbase app downloader's PlanUtils (which can't be had here).
package com.ss.android.socialbase.paiappdownloader.utils;

import org.json.JSONArray;

public class PlanUtils {
    /** The settings' plan list names plan. */
    public static boolean containsPlan(JSONArray plans, String plan) {
        if (plans == null) return false;
        for (int i = 0; i < plans.length(); i++) {
            if (plan.equals(plans.optString(i))) return true;
        }
        return false;
    }
}
