// Stand-in for the NebulaX engine API: the kinds of engine error.
package com.alipay.mobile.nebulax.engine.api.extensions.error;

public enum EngineErrorType {
    LIBRARY_LOAD_FAILED, SCRIPT_ERROR, UNKNOWN
}
