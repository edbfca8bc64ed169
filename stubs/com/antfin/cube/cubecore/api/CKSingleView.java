// Stand-in for the Cube SDK's single-page-app view: runs the mount script it is given.
package com.antfin.cube.cubecore.api;

import android.content.Context;

import java.nio.charset.StandardCharsets;

public class CKSingleView extends CKView {
    public CKSingleView(CKApp app, Context context, String url) {
        super(app, context, url);
    }

    public void load(String body) {
        setContent(body == null ? null : body.getBytes(StandardCharsets.UTF_8));
    }
}
