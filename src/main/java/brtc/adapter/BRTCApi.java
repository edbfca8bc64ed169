package brtc.adapter;

import brtc.engine.BRTCEventHandler;
import brtc.engine.BRTCRenderView;
import rtc.brtc.engine.model.input.BRTCConfig;

import org.jaltavia.sdk.Constant;
import org.jaltavia.sdk.model.input.BRTCSendAudioConfig;
import org.jaltavia.sdk.model.input.BRTCSendVideoConfig;

/**
 * Public call surface of the adapter; apart from setEventHandler and setExtraData, calls made
 * before joinRoom has created the engine are queued and applied after the join.
 */
public interface BRTCApi {
    /**
     * 设置是否开启扬声器
     * bEnable	true 打开 / false 关闭
     */
    void setSpeakerphoneOn(boolean bEnable);

    /**
     * 设置音频播放
     * bEnable	true 接听 / false 屏蔽
     */
    void setAudioPlayback(boolean bEnable);

    /**
     * 切换前置或后置摄像头
     */
    void switchCamera();

    /**
     * 设置本地渲染视图
     * renderView	本地渲染视图
     */
    void setLocalView(BRTCRenderView renderView);

    /**
     * 设置是否开启音频采集
     * bEnable	true 打开 / false 关闭
     */
    void setAudioEnabled(boolean bEnable);

    /**
     * 屏蔽本地音频流
     * bMute	true 屏蔽 / false 接听
     */
    void muteLocalAudio(boolean bMute);

    /**
     * 屏蔽远端音频流
     * userID	userId 远端用户标识
     * bMute	true 屏蔽 / false 接听
     */
    void muteRemoteAudio(int userID, boolean bMute);

    /**
     * 屏蔽本地视频流
     * bMute	true 屏蔽 / false 接听
     */
    void muteLocalVideo(boolean bMute);

    /**
     * 屏蔽远端视频流
     * userID	userId 远端用户标识
     * bMute	true 屏蔽 / false 接听
     */
    void muteRemoteVideo(int userID, boolean bMute);

    /**
     * 设置远端视频流大小流
     * userID	userId 远端用户标识
     * type	大小流类型
     */
    void setRemoteVideoStreamType(int userID, Constant.BRTCVideoStreamType type);

    /**
     * 设置本地视频分辨率
     * config	本地视频配置
     */
    void setLocalVideoConfig(BRTCSendVideoConfig config);

    /**
     * 设置本地音频采集参数
     * config	本地音频配置
     */
    void setLocalAudioConfig(BRTCSendAudioConfig config);

    /**
     * 设置本地视频镜像
     * mirrorType	属性参数类型
     */
    void setLocalVideoMirror(Constant.BRTCVideoMirrorMode mirrorType);

    /**
     * 设置远端视频镜像
     * mirrorType	属性参数类型
     */
    void setRemoteVideoMirror(Constant.BRTCVideoMirrorMode mirrorType);

    /**
     * 开启本地预览
     */
    void startLocalPreview();

    /**
     * 设置远端视频渲染视图
     * userID	远端用户标识
     * view	远端视频渲染视图
     */
    void setRemoteView(int userID, BRTCRenderView view);

    /**
     * 设置远端视频-平铺镜像
     * userID	远端用户标识
     * mode	属性参数类型
     */
    void setRemoteRenderMode(int userID, Constant.BRTCVideoRenderMode mode);

    /**
     * SDK 事件回调接口
     * listener	brtc SDK 事件回调
     */
    void setEventHandler(BRTCEventHandler listener);

    /**
     * 设置日志输出级别
     * level	日志输出级别
     */
    void setLogLevel(Constant.BRTCLogLevel level);

    /**
     * 加入房间
     * config	房间配置信息
     */
    void joinRoom(BRTCConfig config);

    /**
     * 退出房间
     */
    void leaveRoom();

    /**
     * 透传扩展消息
     * extra	用于透传用户自定义数据
     */
    void setExtraData(String extra);
}
