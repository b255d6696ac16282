package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import w8.c;

@RpcKeep
public class CoverImageV2 implements Serializable {

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = e.class;

    /**
     * Keys are PascalCase, such as "MainURL".
     */
    @c("MainURL")
    public String mainURL;

    @c("BackupURL")
    public String backupURL;

    @c("Definition")
    public String definition;

}
