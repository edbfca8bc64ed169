/*
 * Holds the parameters for joining a room as public final fields, filled through the nested
 * builder. Callers set the builder's public fields directly or through chained setters, then call
 * build(). build() copies every current builder value into a new JoinConfig, so later changes to
 * the builder leave configs already built unchanged. The only derived value is maxFrameRate, which
 * falls back to frameRate when it is not set to a positive number.
 */
package org.dalsano.webrtc.sdk.bean;

/**
 * 用于配置进入直播间的参数 通过静态内部类实现
 */

public class JoinConfig  {

    /**
     * Text settings; in the builder, roomId, userId, userSign and appId default to empty strings
     * and the rest default to null.
     */
    public final String roomId, userId, userSign, appId, sessionTag, serverUrl, nickname, deviceId, extraInfo, region, extraJson;
    /**
     * Boxed Boolean, so an unset value stays null instead of becoming false.
     */
    public final Boolean autoPublish;
    /**
     * Numeric media settings that default to 0 in the builder. The exception is maxFrameRate,
     * which build() replaces with frameRate when it is 0 or negative.
     */
    public final int audioBitrate, videoBitrate, frameRate, maxFrameRate, width, height, codecType;
    /**
     * Default to null in the builder and are set through setPlatform, setSdkVersion and
     * setReserved.
     */
    public final String platform, sdkVersion, reserved;

    /**
     * 构造方法，保存传入的参数
     */
    private JoinConfig(String roomId, String userId, String userSign, String appId, Boolean autoPublish,
                      String sessionTag, String serverUrl, String nickname, String deviceId, String extraInfo,
                      String region, int audioBitrate, int videoBitrate, int frameRate, int maxFrameRate,
                       int width, int height, int codecType, String extraJson, String platform, String sdkVersion, String reserved){
        // Plain field copies. The argument order must match the call in build(), because many
        // neighbouring parameters share a type and a swap would still compile.
        this.roomId = roomId; this.userId = userId; this.userSign = userSign; this.appId = appId;
        this.autoPublish = autoPublish; this.sessionTag = sessionTag; this.serverUrl = serverUrl; this.nickname = nickname;
        this.deviceId = deviceId; this.extraInfo = extraInfo; this.region = region; this.audioBitrate = audioBitrate;
        this.videoBitrate = videoBitrate; this.frameRate = frameRate; this.maxFrameRate = maxFrameRate; this.width = width;
        this.height = height; this.codecType = codecType; this.extraJson = extraJson;
        this.platform = platform; this.sdkVersion = sdkVersion; this.reserved = reserved;
    }

    /**
     * JoinConfig 的构建器
     */
    public static class JoinConfigBuilder{
        /**
         * 直播间 id
         */
        public  String roomId = "";
        /**
         * 用户 id
         */
        public  String userId = "";

        /**
         * 用户传送给音视频云服务时的鉴权
         */
        public  String userSign = "";

        /**
         * sdkappid
         */
        public  String appId = "";
        /**
         *  是否自动推流
         */
        public Boolean autoPublish = null;
        /**
         * 会话的 tag
         */
        public  String sessionTag = null;

        /**
         *  接入服务器的 url
         */
        public String serverUrl = null;

        /**
         *  参会人信息：用户昵称
         */
        public  String nickname = null;

        /**
         * 参会人信息：用户设备型号
         */
        public  String deviceId = null;

        /**
         * 连麦时的音频码率
         */
        public int audioBitrate = 0;
        /**
         * 连麦时的视频码率
         */
        public int videoBitrate = 0;

        /**
         *  连麦时的视频帧率
         */
        public  int frameRate = 0 ;

        /**
         * 视频宽
         */
        public  int width = 0 ;
        /**
         * 视频高
         */
        public  int height = 0 ;
        /**
         * 视频编解码
         */
        public   int codecType = 0 ;

        /**
         *  额外信息
         */
        public  String extraJson = null;

        /**
         *  附加的扩展信息
         */
        public String extraInfo = null;

        /**
         *  指定SDK进入的服务器区域
         */
        public String region = null;

        /**
         * A value of 0 or below counts as unset, and build() then passes frameRate in its place.
         */
        public int maxFrameRate = 0;
        public String platform = null;
        public String sdkVersion = null;
        public String reserved = null;

        /**
         * 构建 JoinConfig，未设最大帧率时取 frameRate
         */
        public JoinConfig build (){
            // Example: frameRate 15 with maxFrameRate left at 0 gives maxFrameRate 15, while
            // maxFrameRate 30 stays 30. Arguments follow the constructor's order, which differs
            // from the builder's field order (extraInfo and region come before the numbers).
            return new JoinConfig(roomId, userId, userSign, appId, autoPublish, sessionTag, serverUrl, nickname, deviceId,
                    extraInfo, region, audioBitrate, videoBitrate, frameRate, maxFrameRate > 0 ? maxFrameRate : frameRate,
                    width, height, codecType, extraJson, platform, sdkVersion, reserved);
        }

        /**
         * Each setter stores one value and returns this, so calls can be chained before build().
         */
        public JoinConfigBuilder setPlatform(String platform) {
            this.platform = platform;
            return this;
        }

        public JoinConfigBuilder setSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public JoinConfigBuilder setReserved(String reserved) {
            this.reserved = reserved;
            return this;
        }

        /**
         * Nothing is checked, so null or empty values pass straight into the built config.
         */
        public JoinConfigBuilder setUserSign(String userSign) {
            this.userSign = userSign;
            return this;
        }

        public JoinConfigBuilder setRoomId(String roomId) {
            this.roomId = roomId;
            return this;
        }

        public JoinConfigBuilder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public JoinConfigBuilder setExtraInfo(String extraInfo) {
            this.extraInfo = extraInfo;
            return this;
        }

        public JoinConfigBuilder setExtraJson(String extraJson) {
            this.extraJson = extraJson;
            return this;
        }

        public JoinConfigBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public JoinConfigBuilder setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public JoinConfigBuilder setWidth(int width) {
            this.width = width;
            return this;
        }

        public JoinConfigBuilder setFrameRate(int frameRate) {
            this.frameRate = frameRate;
            return this;
        }

        public JoinConfigBuilder setAudioBitrate(int audioBitrate) {
            this.audioBitrate = audioBitrate;
            return this;
        }

        public JoinConfigBuilder setVideoBitrate(int videoBitrate) {
            this.videoBitrate = videoBitrate;
            return this;
        }

        public JoinConfigBuilder setCodecType(int codecType) {
            this.codecType = codecType;
            return this;
        }

        /**
         * Only a positive value takes effect at build(); 0 or a negative value leaves maxFrameRate
         * equal to frameRate.
         */
        public JoinConfigBuilder setMaxFrameRate(int maxFrameRate) {
            this.maxFrameRate = maxFrameRate;
            return this;
        }
    }


}
