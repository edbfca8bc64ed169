// Stand-in for the media SDK's join result bean.
package rtc.brtc.engine.model.output;

public class BRTCJoinInfo {
}
