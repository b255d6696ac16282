/*
 * Gathers the outcome of one network request into a NetworkResult made by its Builder. That
 * outcome covers timestamps, status, URL, headers, and a response body or an RpcException. The
 * fields are package-private with no getters, so only code in this package reads them. build()
 * copies every field verbatim and derives nothing, so elapsed is whatever was passed in, not
 * endTime minus startTime.
 */
package com.bytedance.sdk.pai.proguard.http;

import com.bytedance.rpc.RpcException;

import java.util.Map;

public class NetworkResult {
    long receiveTime;
    long sendTime;
    int statusCode;
    long startTime;
    long endTime;
    String url;
    long elapsed;
    String errorMessage;
    int errorCode;
    Object body;
    RpcException exception;
    Map<String, String> headers;

    private NetworkResult(Builder builder) {
        this.statusCode = builder.statusCode;
        this.startTime = builder.startTime;
        this.endTime = builder.endTime;
        this.sendTime = builder.sendTime;
        this.receiveTime = builder.receiveTime;
        this.errorCode = builder.errorCode;
        this.errorMessage = builder.errorMessage;
        this.url = builder.url;
        this.elapsed = builder.elapsed;
        this.body = builder.body;
        this.exception = builder.exception;
        this.headers = builder.headers;
    }

    public static class Builder {
        long receiveTime;
        long sendTime;
        int statusCode;
        long startTime;
        long endTime;
        String url;
        long elapsed;
        String errorMessage;
        int errorCode;
        Object body;
        RpcException exception;
        Map<String, String> headers;

        /**
         * Unset numbers default to 0 and references to null, so a result built with no setters has
         * statusCode 0 and no body.
         */
        public Builder() {
        }

        private Builder self() {
            return this;
        }

        public Builder setStatusCode(int statusCode) {
            this.statusCode = statusCode;
            return self();
        }

        public Builder setSendTime(long sendTime) {
            this.sendTime = sendTime;
            return self();
        }

        public Builder setReceiveTime(long receiveTime) {
            this.receiveTime = receiveTime;
            return self();
        }

        public Builder setElapsed(long elapsed) {
            this.elapsed = elapsed;
            return self();
        }

        public Builder setEndTime(long endTime) {
            this.endTime = endTime;
            return self();
        }

        public Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return self();
        }

        /**
         * A later setBodyOrException with an HTTP-error RpcException overwrites this value, and
         * calling this afterwards overwrites that in turn; the last call wins.
         */
        public Builder setErrorCode(int errorCode) {
            this.errorCode = errorCode;
            return self();
        }

        public Builder setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
            return self();
        }


        public Builder setUrl(String url) {
            this.url = url;
            return self();
        }

        // Throwables are stored as the exception (HTTP errors also fill code and message), anything else as the body
        public Builder setBodyOrException(Object bodyOrException) {
            // A null argument fails every instanceof test and ends up in body, which stays null.
            if (bodyOrException instanceof Throwable) {
                if (bodyOrException instanceof RpcException) {
                    this.exception = (RpcException) bodyOrException;
                    // A non-HTTP RpcException is stored but leaves errorCode and errorMessage as
                    // they were, for example 0 and null on a fresh builder.
                    if (this.exception.isHttpError()) {
                        this.errorCode = ((RpcException) bodyOrException).getCode();
                        this.errorMessage = ((RpcException) bodyOrException).getMessage();
                    }
                } else {
                    // Any other Throwable is wrapped into a new RpcException; errorCode and
                    // errorMessage are not filled from it.
                    this.exception = RpcException.from((Throwable) bodyOrException).build();
                }
            } else {
                // Storing a body never clears an exception stored earlier, so a builder given both
                // keeps both.
                this.body = bodyOrException;
            }
            return self();
        }

        public Builder setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return self();
        }

        public NetworkResult build() {
            return new NetworkResult(this);
        }
    }
}
