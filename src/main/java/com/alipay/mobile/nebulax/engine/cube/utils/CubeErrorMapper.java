package com.alipay.mobile.nebulax.engine.cube.utils;

import com.alipay.mobile.nebulax.engine.api.extensions.error.EngineErrorType;
import com.antfin.cube.platform.handler.CKException;

/**
 * Maps what the Cube SDK reports onto the container's terms: its errors onto engine error types,
 * and its resource urls onto the urls the container loads.
 */
public class CubeErrorMapper {

    /**
     * A null error, and any code other than the library or script code, maps to UNKNOWN.
     */
    public static EngineErrorType mapErrorType(CKException error) {
        if (error == null) {
            return EngineErrorType.UNKNOWN;
        }
        switch (error.getCode()) {
            case CKException.CODE_LIBRARY:
                return EngineErrorType.LIBRARY_LOAD_FAILED;
            case CKException.CODE_SCRIPT:
                return EngineErrorType.SCRIPT_ERROR;
            default:
                return EngineErrorType.UNKNOWN;
        }
    }

    /** A scheme-relative url ("//host/path") is loaded over https; others are kept. */
    public static String mapUrl(String url) {
        if (url != null && url.startsWith("//")) {
            return "https:" + url;
        }
        return url;
    }
}
