// Stand-in for the NebulaX engine API: an engine error report.
package com.alipay.mobile.nebulax.engine.api.extensions.error;

import com.alipay.mobile.nebulax.engine.api.model.EngineType;

public class EngineError {
    public EngineType engineType;
    public String title;
    public String description;
    public EngineErrorType engineErrorType;
}
