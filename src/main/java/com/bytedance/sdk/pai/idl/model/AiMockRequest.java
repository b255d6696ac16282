package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeHolder;

import java.io.Serializable;

import serialization.FieldAlias;

/**
 * Mock request built from nested typed objects; every key is PascalCase, including the abbreviated
 * "ConnectionT".
 */
@RpcKeep
public class AiMockRequest implements Serializable {
    @FieldAlias("Adslot")
    public Adslot adslot;
    @FieldAlias("Adtype")
    public Adtype adtype;
    @FieldAlias("App")
    public App app;
    @FieldAlias("CarrierType")
    public CarrierType carrierType;
    /**
     * The Java name mirrors the alias "ConnectionT" as it stands.
     */
    @FieldAlias("ConnectionT")
    public ConnectionT connectionT;
    private static Class fieldTypeClassRef;
    @FieldAlias("Device")
    public Device device;
    @FieldAlias("DeviceType")
    public DeviceType deviceType;
    @FieldAlias("Gender")
    public Gender gender;
    @FieldAlias("InteractionType")
    public InteractionType interactionType;
    @FieldAlias("Orientation")
    public Orientation orientation;
    @FieldAlias("OsType")
    public OsType osType;
    @FieldAlias("Pos")
    public Pos pos;
    private static final long serialVersionUID = 0;
    @FieldAlias("User")
    public User user;

    static {
        AiMockRequest.fieldTypeClassRef = FieldTypeHolder.class;
    }
}
