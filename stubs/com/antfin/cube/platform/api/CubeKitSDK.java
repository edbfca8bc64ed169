// Stand-in for the Cube native-render SDK: keeps its framework script and the hooks it is given.
package com.antfin.cube.platform.api;

import com.antfin.cube.platform.handler.CKException;
import com.antfin.cube.platform.handler.ICKImageHandler;
import com.antfin.cube.platform.handler.ICKLogHandler;
import com.antfin.cube.platform.handler.ICKRequestHandler;

public class CubeKitSDK implements ICubeKitSDK {

    private static final CubeKitSDK INSTANCE = new CubeKitSDK();

    private volatile String libPath;
    private volatile String frameworkScript;
    private volatile ICKRequestHandler requestHandler;
    private volatile ICKImageHandler imageHandler;
    private volatile ICKLogHandler logHandler;

    public static CubeKitSDK getInstance() {
        return INSTANCE;
    }

    @Override
    public void setup(String libPath, String frameworkScript, CubeKitLoadListener listener) {
        if (frameworkScript == null || frameworkScript.isEmpty()) {
            listener.onCubeLoadError(new CKException(CKException.CODE_SCRIPT, "framework", "empty framework script"));
            return;
        }
        this.libPath = libPath;
        this.frameworkScript = frameworkScript;
        listener.onCubeLoaded();
    }

    @Override
    public void registerHandlers(ICKRequestHandler requestHandler, ICKImageHandler imageHandler, ICKLogHandler logHandler) {
        this.requestHandler = requestHandler;
        this.imageHandler = imageHandler;
        this.logHandler = logHandler;
    }

    public boolean isLoaded() {
        return frameworkScript != null;
    }

    public String getLibPath() {
        return libPath;
    }

    public ICKRequestHandler getRequestHandler() {
        return requestHandler;
    }

    public ICKImageHandler getImageHandler() {
        return imageHandler;
    }

    public ICKLogHandler getLogHandler() {
        return logHandler;
    }
}
