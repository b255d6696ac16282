/*
 * Carries a user's profile and session data: tokens and their expiry, identifiers, display fields,
 * switches, balance, membership time and type codes. Almost every field is bound to a snake_case
 * wire key through SerializedName.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class UserInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("access_token")
    public String accessToken;
    /**
     * Primitive long fields such as this one stay 0 when the key is absent, which cannot be told
     * apart from a 0 that was sent.
     */
    @SerializedName("expires_in")
    public long expiresIn;
    @SerializedName("dy_session_key")
    public String dySessionKey;
    @SerializedName("user_id")
    public long userId;
    @SerializedName("nick_name")
    public String nickName;
    @SerializedName("avatar_url")
    public String avatarURL;
    @SerializedName("secure_key_d")
    public String secureKeyD;
    @SerializedName("recommend_switch")
    public boolean recommendSwitch;
    @SerializedName("dy_open_id")
    public String dyOpenId;
    /**
     * ouid has no SerializedName, so its wire key follows the serializer's field naming.
     */
    public String ouid;
    @SerializedName("sync_history")
    public boolean syncHistory;
    @SerializedName("login_type")
    public String loginType;
    @SerializedName("dy_union_id")
    public String dyUnionId;
    /**
     * The wire key here is "VirtualBalance", not snake_case like its neighbours, so the annotation
     * must stay exactly as written for the field to bind.
     */
    @SerializedName("VirtualBalance")
    public long virtualBalance;
    @SerializedName("membership_expiration_time")
    public long membershipExpirationTime;
    @SerializedName("teen_pw")
    public String teenPW;
    @SerializedName("user_type")
    public long userType;
    @SerializedName("did_type")
    public long didType;
    @SerializedName("min_expires_second")
    public long minExpiresSecond;
}
