// Stand-in for the NebulaX kernel's extension points: registered extensions, called through a proxy.
package com.alipay.mobile.nebulax.kernel.extension;

import com.alipay.mobile.nebulax.kernel.node.Node;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ExtensionPoint<T> {

    private static final List<Object> extensions = new CopyOnWriteArrayList<>();

    private final Class<T> type;
    private Node node;

    private ExtensionPoint(Class<T> type) {
        this.type = type;
    }

    /** Adds an extension; every point whose interface it implements reaches it. */
    public static void register(Object extension) {
        extensions.add(extension);
    }

    public static void unregister(Object extension) {
        extensions.remove(extension);
    }

    public static <T> ExtensionPoint<T> as(Class<T> type) {
        return new ExtensionPoint<>(type);
    }

    public ExtensionPoint<T> node(Node node) {
        this.node = node;
        return this;
    }

    /**
     * Calls the registered extensions of this type, newest first, and returns the first non-null
     * answer; with none, a call returns the type's default (null, false, 0).
     */
    @SuppressWarnings("unchecked")
    public T create() {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            Object result = null;
            for (int i = extensions.size() - 1; i >= 0; i--) {
                Object extension = extensions.get(i);
                if (type.isInstance(extension)) {
                    result = method.invoke(extension, args);
                    if (result != null && method.getReturnType() != void.class) {
                        return result;
                    }
                }
            }
            Class<?> r = method.getReturnType();
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == long.class) return 0L;
            return result;
        });
    }
}
