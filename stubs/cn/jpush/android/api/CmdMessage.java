// Stand-in for the push SDK's command result message (cn.jpush.android.api.CmdMessage).
package cn.jpush.android.api;

import java.io.Serializable;

public class CmdMessage implements Serializable {
}
