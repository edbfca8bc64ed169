// Stand-in for the NebulaX kernel's node type (an app or page in the container's tree).
package com.alipay.mobile.nebulax.kernel.node;

public interface Node {
}
