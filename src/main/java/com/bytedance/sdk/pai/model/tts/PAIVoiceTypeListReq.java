/*
 * Immutable paging query for voices: page and pageSize are stored with no range checks, and age
 * and gender are free-form strings passed through unchanged.
 */
package com.bytedance.sdk.pai.model.tts;

/**
 * A page of the voice list, optionally filtered by age and gender (null: any).
 */
public class PAIVoiceTypeListReq {
    private final long page;
    private final long pageSize;
    private final String age;
    private final String gender;

    public PAIVoiceTypeListReq(long page, long pageSize, String age, String gender) {
        this.page = page;
        this.pageSize = pageSize;
        this.age = age;
        this.gender = gender;
    }

    public long getPage() {
        return page;
    }

    public long getPageSize() {
        return pageSize;
    }

    public String getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }
}
