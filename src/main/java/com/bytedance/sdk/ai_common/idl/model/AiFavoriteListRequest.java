/*
 * A mutable holder whose public fields the caller sets directly before the request is sent.
 */
package com.bytedance.sdk.ai_common.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeType;

import java.io.Serializable;

/**
 * Request of one page of favorite bots (page from 1, num per page).
 */
@RpcKeep
public class AiFavoriteListRequest implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = SerializeType.class;

    public long num;
    /**
     * Both are primitive longs, so a field left unset reads 0, not null.
     */
    public long page;
}
