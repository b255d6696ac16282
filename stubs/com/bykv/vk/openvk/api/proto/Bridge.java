// Stand-in for the Pangle/GroMore ad SDK's Bridge (com.bykv.vk), which can't be had here: one end
// of a call channel that carries a method id and a value set.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    /** Calls method {@code method} with {@code valueSet}; the answer is of type {@code callBack}. */
    <T> T call(int method, ValueSet valueSet, Class<T> callBack);

    /** The values this end holds. */
    ValueSet values();
}
