/*
 * Encodes an object's instance fields as a URL-encoded form body. serialize takes the charset from
 * the content type, or UTF-8 if that is blank, and walks the declared non-static fields. Each
 * field is keyed by its SerializedName value or its field name. Simple wrapper values become plain
 * text and anything else becomes JSON through the supplied Gson, then the encoded pairs are joined
 * with &.
 */
package com.bytedance.sdk.pai.proguard.form;

import com.bytedance.rpc.serialize.BaseSerializer;
import com.bytedance.rpc.serialize.ContentTypeUtils;
import com.bytedance.rpc.serialize.SerializeType;
import com.bytedance.sdk.pai.proguard.strings.StringUtils;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;

import com.google.gson.annotations.SerializedName;

public class FormSerializer extends BaseSerializer {
    /**
     * Used only for values that are not String, number wrappers, Boolean or Byte, such as lists or
     * nested objects.
     */
    Gson gson;
    public FormSerializer(Object object, SerializeType type, Gson gson) {
        super(object, type);
        this.gson = gson;
    }
    
    @Override
    public byte[] serialize(Object object, String contentType) throws Exception {
        String charsetName;
        if (StringUtils.isNotBlank(contentType)) {
            charsetName = ContentTypeUtils.getCharset(contentType);
        } else {
            charsetName = "UTF-8";
        }

        Class clazz = (Class)object.getClass();
        // The JVM does not guarantee the order of getDeclaredFields, so pair order in the body may
        // vary; inherited fields are not included.
        Field[] fields = clazz.getDeclaredFields();
        StringBuilder formData = new StringBuilder();

        for (Field field : fields) {
            // Skip static fields
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            
            field.setAccessible(true);
            Object value = field.get(object);
            String key;
            SerializedName fieldAlias = field.getAnnotation(SerializedName.class);
            if (fieldAlias == null) {
                key = field.getName();
            } else {
                // SerializedName overrides the field name as the form key.
                key = fieldAlias.value();
            }
            // Null fields and values whose text is empty are left out entirely rather than sent as
            // "key=".
            if (value != null) {
                String valueStr = "";
                if (value instanceof String || value instanceof Long || value instanceof Integer 
                    || value instanceof Float || value instanceof Double || value instanceof Boolean
                    || value instanceof Byte) {
                    valueStr = value.toString();
                } else {
                    valueStr = gson.toJson(value);
                }
                if (!valueStr.isEmpty()) {
                    if (formData.length() > 0) {
                        formData.append("&");
                    }

                    formData.append(URLEncoder.encode(key, charsetName));
                    formData.append("=");
                    // Example with UTF-8: a field name holding "a b" and a field tags holding
                    // [1,2] give name=a+b&tags=%5B1%2C2%5D.
                    formData.append(URLEncoder.encode(valueStr, charsetName));
                }

            }
        }

        return formData.toString().getBytes(charsetName);
    }
    
    
}
