package com.bytedance.sdk.pai.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.e;

import java.io.Serializable;

import w8.c;

/**
 * The list is null when absent, not empty.
 */
@RpcKeep
public class OnboardingInfo implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = e.class;

    @c(value = "suggested_questions")
    public java.util.List<String> suggestedQuestions;

    public String prologue;
}
