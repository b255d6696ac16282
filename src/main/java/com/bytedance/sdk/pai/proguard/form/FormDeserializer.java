/*
 * Turns an HTTP response body into either its raw text or an object filled from URL-encoded
 * key=value pairs. deserialize reads the whole body in the response's charset, using UTF-8 when no
 * content type is given, then splits it on & and = and decodes each part. It then creates the
 * target class through its no-argument constructor and hands the map to populateFields.
 * populateFields copies matching values into same-named fields, converted to a few simple types.
 */
package com.bytedance.sdk.pai.proguard.form;

import com.bytedance.rpc.serialize.BaseDeserializer;
import com.bytedance.rpc.serialize.ContentTypeUtils;
import com.bytedance.sdk.pai.proguard.http.HttpResponse;
import com.bytedance.sdk.pai.proguard.strings.StringUtils;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class FormDeserializer extends BaseDeserializer {
    public FormDeserializer(HttpResponse response, Type type) {
        super(response, type);
    }
    
    @Override
    public Object deserialize(HttpResponse response, Type type) throws Exception {
        Class clazz = (Class)type;
        InputStream httpResponseBody = response == null ? null : response.getBody();
        if (httpResponseBody == null) {
            return null;
        } else {
            String charsetName;
            charsetName = StringUtils.isNotBlank(response.getContentType()) ? ContentTypeUtils.getCharset(response.getContentType()) : "UTF-8";
            if (String.class == type) {
                return StringUtils.readStreamAsString(httpResponseBody, charsetName);
            } else {
                String queryString = StringUtils.readStreamAsString(httpResponseBody, charsetName);
                String[] paramsArray = queryString.split("&");
                Map<String, String> paramsMap = new HashMap<>();
                for (String param : paramsArray) {
                    String[] keyValue = param.split("=");
                    // Only pairs that split into exactly two parts are kept: "a=1" is stored,
                    // while "flag", "a=" (split drops the trailing empty part) and "a=b=c" are
                    // skipped.
                    if (keyValue.length == 2) {
                        paramsMap.put(URLDecoder.decode(keyValue[0], charsetName), 
                                     URLDecoder.decode(keyValue[1], charsetName));
                    }
                }
                // newInstance needs an accessible no-argument constructor, and its exceptions
                // propagate to the caller.
                Object object = clazz.newInstance();
                return populateFields(object, paramsMap);
            }
        }
    }
    
    private static Object populateFields(Object object, Map<String, String> paramsMap) throws IllegalAccessException {
        Class<?> clazz = object.getClass();
        // getDeclaredFields covers only fields declared on this class, not inherited ones, and
        // matching uses the Java field name, not any SerializedName alias.
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
            String fieldName = field.getName();
            if (paramsMap.containsKey(fieldName)) {
                String value = paramsMap.get(fieldName);
                Class<?> fieldType = field.getType();
                
                if (fieldType == String.class) {
                    field.set(object, value);
                } else if (fieldType == int.class || fieldType == Integer.class) {
                    // A value that does not parse throws NumberFormatException out of deserialize;
                    // fields of types not listed here keep their default values.
                    field.set(object, Integer.parseInt(value));
                } else if (fieldType == long.class || fieldType == Long.class) {
                    field.set(object, Long.parseLong(value));
                } else if (fieldType == boolean.class || fieldType == Boolean.class) {
                    field.set(object, Boolean.parseBoolean(value));
                } else if (fieldType == double.class || fieldType == Double.class) {
                    field.set(object, Double.parseDouble(value));
                }
            }
        }
        return object;
    }

}
