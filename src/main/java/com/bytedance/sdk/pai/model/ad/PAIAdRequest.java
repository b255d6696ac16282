// The PAI SDK's target-ad request (com.bytedance.sdk.pai.model.ad.PAIAdRequest): the members TargetAdManager copies into the ad SDK's AdRequest. Plain holders with
// public fields; getAdslot() is never null.
package com.bytedance.sdk.pai.model.ad;

import com.bytedance.sdk.pai.idl.model.Gender;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field is public and may be set directly; the getters return the fields unchanged, adding
 * no checks or defaults.
 */
public class PAIAdRequest {
    public String uid;
    public String query;
    /**
     * Created together with the request so a slot exists from the start; because the field is
     * public, a caller can still replace it.
     */
    public Adslot adslot = new Adslot();
    /**
     * user and app start null and remain null unless the host assigns them.
     */
    public User user;
    public App app;

    public String getUid() { return uid; }
    public String getQuery() { return query; }
    public Adslot getAdslot() { return adslot; }
    public User getUser() { return user; }
    public App getApp() { return app; }

    /**
     * adType and pos are primitives, so an unset slot reports 0 for both rather than null.
     */
    public static class Adslot {
        public String id;
        public long adType;
        public long pos;
        /**
         * Starts as an empty, mutable list, so sizes can be added without creating one first;
         * acceptedInteractionType, by contrast, starts null.
         */
        public List<PAIAcceptedSize> acceptedSize = new ArrayList<>();
        /**
         * The boxed fields (supportDp, minimumCpm, adCount, the video durations) start null, which
         * lets a reader tell a value that was never set from false or 0; the primitive flags
         * supportUlink and filterUnlistedPackage default to false.
         */
        public Boolean supportDp;
        public boolean supportUlink;
        public boolean filterUnlistedPackage;
        public List<Long> acceptedInteractionType;
        public Integer minimumCpm;
        public Integer adCount;
        public Integer videoMinDuration;
        public Integer videoMaxDuration;
        public String supportPkg;

        public String getId() { return id; }
        public long getAdType() { return adType; }
        public long getPos() { return pos; }
        public List<PAIAcceptedSize> getAcceptedSize() { return acceptedSize; }
        public Boolean isSupportDp() { return supportDp; }
        public boolean isSupportUlink() { return supportUlink; }
        public boolean isFilterUnlistedPackage() { return filterUnlistedPackage; }
        public List<Long> getAcceptedInteractionType() { return acceptedInteractionType; }
        public Integer getMinimumCpm() { return minimumCpm; }
        public Integer getAdCount() { return adCount; }
        public Integer getVideoMinDuration() { return videoMinDuration; }
        public Integer getVideoMaxDuration() { return videoMaxDuration; }
        public String getSupportPkg() { return supportPkg; }
    }

    /**
     * Every field is a boxed type or a list, so each one reads null until it is set.
     */
    public static class User {
        public Gender gender;
        public Long age;
        public List<String> keywords;

        public Gender getGender() { return gender; }
        public Long getAge() { return age; }
        public List<String> getKeywords() { return keywords; }
    }

    /**
     * isPaidApp and personalAdsType are boxed, so null means the value was not given, as distinct
     * from false or 0.
     */
    public static class App {
        public String version;
        public Boolean isPaidApp;
        public Integer personalAdsType;

        public String getVersion() { return version; }
        public Boolean getIsPaidApp() { return isPaidApp; }
        public Integer getPersonalAdsType() { return personalAdsType; }
    }
}
