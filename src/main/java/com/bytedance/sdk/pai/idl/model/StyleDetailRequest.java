/*
 * style is the name sent to look up a style, and extra is a free string. Both start null, and
 * nothing here checks that style is set before the request is sent.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeFieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Asks one text2image style by its name (StyleDetailResponse.data).
 */
@RpcKeep
public class StyleDetailRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = SerializeFieldType.class;

    public String style;
    public String extra;
}
