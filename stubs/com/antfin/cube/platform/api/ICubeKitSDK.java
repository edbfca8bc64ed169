// Stand-in for the Cube SDK's entry interface.
package com.antfin.cube.platform.api;

import com.antfin.cube.platform.handler.CKException;
import com.antfin.cube.platform.handler.ICKImageHandler;
import com.antfin.cube.platform.handler.ICKLogHandler;
import com.antfin.cube.platform.handler.ICKRequestHandler;

public interface ICubeKitSDK {
    void setup(String libPath, String frameworkScript, CubeKitLoadListener listener);

    void registerHandlers(ICKRequestHandler requestHandler, ICKImageHandler imageHandler, ICKLogHandler logHandler);

    interface CubeKitLoadListener {
        void onCubeLoadError(CKException error);

        void onCubeLoaded();
    }
}
