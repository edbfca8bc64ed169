// Stand-in for the push SDK's custom (pass-through) message.
package cn.jpush.android.api;

import java.io.Serializable;

public class CustomMessage implements Serializable {
}
