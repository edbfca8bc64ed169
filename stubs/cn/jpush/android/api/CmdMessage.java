// Stand-in for the push SDK's command result message.
package cn.jpush.android.api;

import java.io.Serializable;

public class CmdMessage implements Serializable {
}
