// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which can't be had here. Written
// from its caller com/bytedance/msdk/ads/reward/RewardVideoAd$6.java; only what it uses.
package com.bytedance.msdk.adn;

/** One network's slot an ad was loaded from. */
public class NetworkAdSlot {
    private final String adnName;
    private final String adnSlotId;
    private final int adType;
    private final int loadSort;
    private final String codeId;
    private final int platformId;
    private boolean clicked;

    public NetworkAdSlot(String adnName, String adnSlotId, int adType, int loadSort, String codeId, int platformId) {
        this.adnName = adnName;
        this.adnSlotId = adnSlotId;
        this.adType = adType;
        this.loadSort = loadSort;
        this.codeId = codeId;
        this.platformId = platformId;
    }

    public String getAdnName() {
        return adnName;
    }

    public String getAdnSlotId() {
        return adnSlotId;
    }

    public int getAdType() {
        return adType;
    }

    public int getLoadSort() {
        return loadSort;
    }

    public String getCodeId() {
        return codeId;
    }

    public int getPlatformId() {
        return platformId;
    }

    /** Whether a click was reported before; true from the second call on. */
    public synchronized boolean hasClicked() {
        boolean before = clicked;
        clicked = true;
        return before;
    }
}
