package com.bytedance.sdk.ai_common.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.SerializeType;

import java.io.Serializable;

import serialization.FieldAlias;

/**
 * fileData is a String, so the file content must already be text encoded before it is sent.
 */
@RpcKeep
public class CozeUploadFileRequest implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = SerializeType.class;

    @FieldAlias("file_data")
    public String fileData;
    @FieldAlias("file_name")
    public String fileName;
}
