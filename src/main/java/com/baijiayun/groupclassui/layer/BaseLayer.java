package com.baijiayun.groupclassui.layer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baijiayun.groupclassui.global.IRouter;

/** A layer of the room screen; it reaches the room through its router. */
public abstract class BaseLayer extends FrameLayout {
    /**
     * Null until setRouter is called; the constructors do not set it.
     */
    protected IRouter router;

    /**
     * Inflating from XML calls a (Context, AttributeSet) constructor, which subclasses must add.
     */
    public BaseLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseLayer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setRouter(IRouter router) {
        this.router = router;
    }

    /** Whether destroying this layer also ends its router. */
    public boolean isDestroyRouter() {
        // Always true here; subclasses may override it.
        return true;
    }
}
