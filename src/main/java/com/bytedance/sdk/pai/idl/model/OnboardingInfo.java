/*
 * Gson-mapped onboarding content: a prologue string and a suggested_questions list that is null,
 * not empty, when the key is absent.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class OnboardingInfo implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = e.class;

    @SerializedName(value = "suggested_questions")
    public java.util.List<String> suggestedQuestions;

    public String prologue;
}
