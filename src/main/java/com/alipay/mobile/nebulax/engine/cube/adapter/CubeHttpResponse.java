/*
 * Holds the result handed to Cube's HTTP listener. Instances can only be made through the nested
 * CubeHttpResponseBuilder, whose setters return the builder for chaining. build copies the
 * builder's four fields into a new response, and nothing changes them afterwards. The builder has
 * no statusCode setter, so getStatusCode returns 0 for every response built here.
 */
package com.alipay.mobile.nebulax.engine.cube.adapter;

import com.antfin.cube.platform.handler.ICKRequestHandler;

public class CubeHttpResponse implements ICKRequestHandler.ICKHttpResponse {

    public static CubeHttpResponseBuilder newBuilder() {
        return new CubeHttpResponseBuilder();
    }

    private int statusCode;
    private byte[] data;
    private String errorCode;
    private String errorMessage;

    @Override public byte[] getData() {
        return data;
    }

    @Override public String getErrorCode() {
        return errorCode;
    }

    @Override public String getErrorMessage() {
        return errorMessage;
    }

    @Override public int getStatusCode() {
        return statusCode;
    }

    /**
     * Copies each field by reference, so the response holds the same data array the builder was
     * given.
     */
    private CubeHttpResponse(CubeHttpResponseBuilder builder) {
        statusCode = builder.statusCode;
        data = builder.data;
        errorCode = builder.errorCode;
        errorMessage = builder.errorMessage;
    }

    public static class CubeHttpResponseBuilder {
        private int statusCode;
        private byte[] data;
        private String errorCode;
        private String errorMessage;

        public CubeHttpResponseBuilder () {

        }

        public CubeHttpResponseBuilder setData(byte[] data) {
            this.data = data;
            return this;
        }

        public CubeHttpResponseBuilder setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }

        public CubeHttpResponseBuilder setErrorCode(String errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        /**
         * Each call makes a new response from the builder's current values; CubeHttpHandler uses a
         * fresh builder for every request.
         */
        public CubeHttpResponse build() {
            return new CubeHttpResponse(this);
        }
    }
}
