package com.ss.ttm.player;

import support.AccessMarker;

/**
 * Unchecked exception carrying a GL error message.
 */
public final class EGLSurfaceTexture$GlException extends RuntimeException {

    /**
     * The marker argument is ignored; it only gives outside code a non-private signature that
     * forwards to the private constructor.
     */
    public EGLSurfaceTexture$GlException(String msg, AccessMarker marker) {
      this(msg);
    }

    private EGLSurfaceTexture$GlException(String msg) {
      super(msg);
    }
  }
