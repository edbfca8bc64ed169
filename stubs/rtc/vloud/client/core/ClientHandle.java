// Stand-in for the media SDK's process-wide client handle (EGL context, texture helper, beauty filter).
package rtc.vloud.client.core;

public class ClientHandle {
    public final Object eglContext = new Object();
    public final Object textureHelper = new Object();
    public boolean beautyEnabled;
    public float beautyLevel;
    public float whitenessLevel;

    public Object getEglContext() {
        return eglContext;
    }

    public Object getTextureHelper() {
        return textureHelper;
    }

    public void setBeautyEnabled(boolean enabled) {
        beautyEnabled = enabled;
    }

    public void setBeautyLevel(float level) {
        beautyLevel = level;
    }

    public void setWhitenessLevel(float level) {
        whitenessLevel = level;
    }
}
