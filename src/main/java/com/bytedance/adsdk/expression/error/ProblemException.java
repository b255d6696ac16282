package com.bytedance.adsdk.expression.error;

import androidx.camera.core.impl.utils.b;

public class ProblemException extends RuntimeException {
    /**
     * Constructs an exception with the specified detail message and problem area
     *
     * @param message detail message
     * @param math    problem area
     */
    public ProblemException(String message,  String math) {
        // The message becomes message + ",problem area:" + math.
        super(b.e(message,",problem area:",math));
    }
}
