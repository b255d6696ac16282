// Stand-in for the common SDK's signed-in user (com.bytedance.sdk.commonsdk, not served by any
// registry): the fields PAIUser reads.
package com.bytedance.sdk.commonsdk.api.model;

public class CommonUser {
    public String userId;
    public String ouid;
    public String loginType;
}
