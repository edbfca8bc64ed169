package com.alipay.mobile.nebulax.engine.common;

import android.content.Context;

import com.alipay.mobile.nebulax.engine.api.EngineProxy;
import com.alipay.mobile.nebulax.engine.api.NXView;
import com.alipay.mobile.nebulax.kernel.node.Node;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base of the engine proxies: keeps the node, the context and the views the engine created.
 * Every live proxy is also listed in the process-wide registry (getInstance()) until it is
 * destroyed, so the engine's handlers can find it by instance id.
 */
public abstract class EngineProxyManager implements EngineProxy {

    private static final Registry REGISTRY = new Registry();

    protected Context context;

    protected Node node;

    /**
     * Iteration works on a snapshot, so removeView during destroy() or from another thread does
     * not disturb the loops.
     */
    private final List<NXView> views = new CopyOnWriteArrayList<>();

    public EngineProxyManager(Context context, Node node) {
        this.context = context;
        this.node = node;
        // Registered before any subclass constructor runs, so a registry lookup can reach a proxy
        // that is not fully built.
        REGISTRY.proxies.add(this);
    }

    public static Registry getInstance() {
        return REGISTRY;
    }

    @Override
    public Node getNode() {
        return node;
    }

    /** Ties a view the engine created to the engine. */
    protected void onNXViewCreated(NXView view) {
        // Adding the same view twice lists it twice, and removeView drops one entry.
        views.add(view);
    }

    /** Destroys every view still tied to the engine. */
    protected void clearNXViews() {
        for (NXView view : views) {
            view.destroy();
        }
        // Drops every entry whatever destroy() did, so a view is destroyed at most once per call.
        views.clear();
    }

    @Override
    public void removeView(NXView view) {
        views.remove(view);
    }

    @Override
    public NXView getByViewId(String viewId) {
        if (viewId == null) {
            return null;
        }
        for (NXView view : views) {
            if (viewId.equals(view.getViewId())) {
                return view;
            }
        }
        return null;
    }

    @Override
    public void destroy() {
        // Only leaves the registry. Views stay tied until clearNXViews runs.
        REGISTRY.proxies.remove(this);
    }

    public static class Registry {
        private final List<EngineProxy> proxies = new CopyOnWriteArrayList<>();

        /** The live proxy of that engine type whose instance id is instanceId, or null. */
        public EngineProxy getProxy(Class<? extends EngineProxy> type, String instanceId) {
            if (instanceId == null) {
                return null;
            }
            for (EngineProxy proxy : proxies) {
                // If two live proxies share an instance id, the one registered first is returned.
                if (type.isInstance(proxy) && instanceId.equals(proxy.getInstanceId())) {
                    return proxy;
                }
            }
            return null;
        }
    }
}
