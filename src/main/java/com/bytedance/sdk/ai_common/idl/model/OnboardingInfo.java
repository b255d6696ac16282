/*
 * Holds a prologue string and a list of suggested question strings keyed suggested_questions.
 * prologue has no alias, so its key is the field name itself.
 */
package com.bytedance.sdk.ai_common.idl.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldTypeRef;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@RpcKeep
public class OnboardingInfo implements Serializable {
   private static final long serialVersionUID = 0L;
   private static Class fieldTypeClassRef = FieldTypeRef.class;
   public String prologue;
   @SerializedName("suggested_questions")
   public List<String> suggestedQuestions;
}
