/*
 * Mock request bundling ad slot, app, device, user and placement descriptors, each a nested model
 * under a PascalCase key.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeHolder;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class AiMockRequest implements Serializable {
    /**
     * No field is marked Nullable and none has a default, so any descriptor missing from the input
     * stays null.
     */
    @SerializedName("Adslot")
    public Adslot adslot;
    @SerializedName("Adtype")
    public Adtype adtype;
    @SerializedName("App")
    public App app;
    @SerializedName("CarrierType")
    public CarrierType carrierType;
    /**
     * The key ConnectionT must match the sender's key exactly, because Gson matches field names
     * case-sensitively.
     */
    @SerializedName("ConnectionT")
    public ConnectionT connectionT;
    private static Class fieldTypeClassRef;
    @SerializedName("Device")
    public Device device;
    @SerializedName("DeviceType")
    public DeviceType deviceType;
    @SerializedName("Gender")
    public Gender gender;
    @SerializedName("InteractionType")
    public InteractionType interactionType;
    @SerializedName("Orientation")
    public Orientation orientation;
    @SerializedName("OsType")
    public OsType osType;
    @SerializedName("Pos")
    public Pos pos;
    private static final long serialVersionUID = 0;
    @SerializedName("User")
    public User user;

    static {
        AiMockRequest.fieldTypeClassRef = FieldTypeHolder.class;
    }
}
