/*
 * Carries per-frame texture metadata: size, transform matrix, texture id and mode. clone copies it
 * field by field, so the copy and the original share the same Matrix object.
 */
package brtc.engine;

import android.graphics.Matrix;

public class FrameMeta implements Cloneable {
    public int width;
    public int height;
    public Matrix transform;
    public int textureId;
    public int mode;

    @Override
    public Object clone() throws CloneNotSupportedException {
        FrameMeta bean = null;
        try {
            // Because the class implements Cloneable, super.clone succeeds, and the null path is
            // reached only if that stops holding.
            bean = (FrameMeta)super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return bean;
    }
}
