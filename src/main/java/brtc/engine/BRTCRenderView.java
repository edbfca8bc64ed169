/*
 * Base class for a platform video view. It keeps the Android context, a Handler on the main
 * looper, the wrapped View and the mirror and render-mode settings, and leaves building the view
 * and applying those settings to subclasses.
 */
package brtc.engine;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import org.jaltavia.sdk.Constant;

public abstract class BRTCRenderView {
    public Context context;
    public Handler handler;
    public View view;

    public boolean mirrorHorizontal;
    public boolean mirrorVertical;
    public Constant.BRTCVideoRenderMode renderMode;

    /**
     * initView runs from this constructor, before any subclass field initializers. A subclass's
     * initView must not rely on its own initialized fields; it should set view from context.
     */
    public BRTCRenderView(Context ctx) {
        context = ctx;
        handler = new Handler(ctx.getMainLooper());
        mirrorHorizontal = false;
        mirrorVertical = false;
        renderMode = Constant.BRTCVideoRenderMode.BRTCVideoRenderModeFit;

        // 由子类实现的初始化逻辑
        initView();
    }

    public abstract void initView();

    public View getView() {
        return view;
    }

    public abstract void setMirror(boolean horizontal, boolean vertical);

    public abstract void setMirrorVertical(boolean vertical);

    public abstract void setRenderMode(Constant.BRTCVideoRenderMode mode);

    @Override
    public String toString() {
        // renderMode is set to Fit in the constructor, so getValue() is non-null unless a subclass
        // nulls the field.
        return "BRTCCanvas{ mirror(horiz:" + this.mirrorHorizontal + ",vert:" + this.mirrorVertical + "), mode:" + this.renderMode.getValue() + "}";
    }
}
