package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;

import serialize.FieldAlias;

/**
 * Logged-in user profile and session data. Fields without an alias, such as ouid, use their Java
 * names on the wire.
 */
@RpcKeep
public class UserInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @FieldAlias("access_token")
    public String accessToken;
    /**
     * The unit of expiresIn is not stated here. Unset numeric fields decode as zero, not null.
     */
    @FieldAlias("expires_in")
    public long expiresIn;
    @FieldAlias("dy_session_key")
    public String dySessionKey;
    @FieldAlias("user_id")
    public long userId;
    @FieldAlias("nick_name")
    public String nickName;
    @FieldAlias("avatar_url")
    public String avatarURL;
    @FieldAlias("secure_key_d")
    public String secureKeyD;
    @FieldAlias("recommend_switch")
    public boolean recommendSwitch;
    @FieldAlias("dy_open_id")
    public String dyOpenId;
    public String ouid;
    @FieldAlias("sync_history")
    public boolean syncHistory;
    @FieldAlias("login_type")
    public String loginType;
    @FieldAlias("dy_union_id")
    public String dyUnionId;
    /**
     * This alias is capitalised, unlike the snake_case aliases around it, and must match the wire
     * name exactly.
     */
    @FieldAlias("VirtualBalance")
    public long virtualBalance;
    @FieldAlias("membership_expiration_time")
    public long membershipExpirationTime;
    @FieldAlias("teen_pw")
    public String teenPW;
    @FieldAlias("user_type")
    public long userType;
    @FieldAlias("did_type")
    public long didType;
    @FieldAlias("min_expires_second")
    public long minExpiresSecond;
}
