// Stand-in for the push SDK's custom (pass-through) message (cn.jpush.android.api.CustomMessage).
package cn.jpush.android.api;

import java.io.Serializable;

public class CustomMessage implements Serializable {
}
