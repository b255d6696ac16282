/*
 * Adapts a full-screen video ad interaction listener to the Bridge call protocol. call packs the
 * method id and callback class into a SparseArray, and dk reads the id back and forwards it to the
 * matching listener method. apply lets the same dispatch run as a Function over a raw SparseArray.
 * With no listener, call and dk both return null and do nothing.
 */
package com.bytedance.sdk.openadsdk.za.dk.dk.dk;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.util.function.Function;

import m3.b;

public class dk implements Bridge, Function {

    private final TTFullScreenVideoAd.FullScreenVideoAdInteractionListener yp;
    private ValueSet dk;

    public dk(final TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        this.yp = listener;
        dk = b.c;
    }

    @Override
    public Object apply(Object input) {
        return dk((SparseArray) input);
    }

    @Override
    public ValueSet values() {
        return dk;
    }

    @Override
    public <T> T call(int method, ValueSet valueSet, Class<T> callBack) {
        // Returning here also skips building the array, so nothing is written into the incoming
        // ValueSet's array when there is no listener.
        if(yp == null) return null;

        SparseArray<Object> array;
        if (valueSet != null) {
            array = valueSet.sparseArray();
        } else {
            array = new SparseArray<>();
        }

        // Writing the method under the key that dk switches on is what routes the call. An id
        // outside the five handled cases falls through the switch and does nothing.
        array.put(-99999987, method);
        array.put(-99999985, callBack);
        Object result = this.dk(array);
        if (result != null) {
            return (T) result;
        }

        return null;
    }

    public Object dk(SparseArray<Object> array) {
        if(yp == null) {
            return null;
        }

        b wrapper = new b(array);
        // the event id is stored under key -99999987
        switch(wrapper.k().intValue(-99999987, 0)) {
            case 131101:
                yp.onAdShow();
                break;
            case 131102:
                yp.onAdVideoBarClick();
                break;
            case 131103:
                yp.onAdClose();
                break;
            case 131104:
                yp.onVideoComplete();
                break;
            case 131105:
                yp.onSkippedVideo();
                break;
        }

        // Every path returns null, so call always hands null back to its caller.
        return null;
    }
}
