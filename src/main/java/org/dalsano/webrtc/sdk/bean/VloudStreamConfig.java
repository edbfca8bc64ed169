/*
 * Describes an audio/video stream to publish; it is assembled by a mutable builder and read by
 * native code through the annotated getters and constructor. The builder collects flags, codecs,
 * bandwidths and a list of video layers. build() copies that list, adds an optional extra layer
 * with fps -1, and sorts the copy by area. It then sets videoBandwidth to the sum of the layers'
 * maxFps unless some layer has maxFps -1. Each nested enum turns native integers into constants
 * through fromNativeIndex, and two of them fall back to a default for out-of-range input.
 */
package org.dalsano.webrtc.sdk.bean;

import com.baijiayun.CalledByNative;
import com.baijiayun.utils.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 用于配置发布的音视频流的配置
 */
public class VloudStreamConfig {
    /**
     * 用于指定视频级别
     */
    public enum VideoLevel {
        /**
         * 主流等级
         */
        MAIN,
        /**
         * 中等清晰度
         */
        MID,

        /**
         * 低清晰度
         */
        LOW,

        /**
         * 最小清晰度
         */
        TINY,

        /**
         * build() passes this as the level of every config it creates.
         */
        NONE;

        @CalledByNative("VideoLevel")
        public static VideoLevel fromNativeIndex(int index) {
            // There is no range check, so an index outside 0..4 throws
            // ArrayIndexOutOfBoundsException, unlike the other two converters.
            return VideoLevel.values()[index];
        }
    }

    /**
     * 用于指定视频流的具体类型
     */
    public enum VideoStreamType {
        /**
         * 次流
         */
        SUB,

        /**
         * 主流
         */
        BIG;

        @CalledByNative("VideoStreamType")
        public static VideoStreamType fromNativeIndex(int index) {
            // Indexes 0 and 1 map to SUB and BIG; any other value, such as 7 or -1, falls back to
            // BIG.
            if (index == 0 || index == 1) {
                return VideoStreamType.values()[index];
            } else {
                return VideoStreamType.values()[VideoStreamType.BIG.ordinal()];
            }
        }
    }

    /**
     * 视频降级偏好
     */
    public enum VloudDegradationPreference {
        /**
         * 不降级，保持帧率和分辨率。
         */
        DISABLED,

        /**
         * 以降低分辨率为代价维持帧率。
         */
        MAINTAIN_FRAMERATE,

        /**
         * 以降低帧率为代价维持分辨率。
         */
        MAINTAIN_RESOLUTION,

        /**
         * 平衡帧率和分辨率。
         */
        BALANCED;

        @CalledByNative("VloudDegradationPreference")
        public static VloudDegradationPreference fromNativeIndex(int index) {
            // The valid range is 0..3, DISABLED to BALANCED. For example, 2 gives
            // MAINTAIN_RESOLUTION, while 9 or -1 gives BALANCED.
            if (index >= DISABLED.ordinal() && index <= VloudDegradationPreference.BALANCED.ordinal()) {
                return VloudDegradationPreference.values()[index];
            } else {
                return VloudDegradationPreference.values()[VloudDegradationPreference.BALANCED.ordinal()];
            }
        }
    }


    /**
     * 视频层的分辨率和帧率，按分辨率面积比较
     */
    public static class VideoLayerSpec implements Comparable<VideoLayerSpec> {
        public int width;
        public int height;
        /**
         * Frame rate of the layer; -1 marks an automatic layer such as the extra one added by
         * build(). build() also sums these values into videoBandwidth.
         */
        public int maxFps;

        /**
         * Marked as called from native code, so the order width, height, maxFps must stay fixed.
         */
        @CalledByNative("VideoInfo")
        public VideoLayerSpec(int width, int height, int maxFps) {
            this.width = width;
            this.height = height;
            this.maxFps = maxFps;
        }

        @Override
        public int compareTo(VideoLayerSpec info) {
            // Orders by pixel area, so 640x360 (230400) sorts before 1280x720 (921600). Layers of
            // equal area compare as equal whatever their shape or fps, and the stable sort keeps
            // them in insertion order.
            return this.width * this.height - info.width * info.height;
        }

        @CalledByNative("VideoInfo")
        public int getMaxFps() {
            return maxFps;
        }

        @CalledByNative("VideoInfo")
        public int getHeight() {
            return height;
        }


        @CalledByNative("VideoInfo")
        public int getWidth() {
            return width;
        }
    }

    /**
     * 用于指定流发布时的参数配置
     */
    public static class VloudStreamConfigBuilder {
        /**
         * 当前视频流 id
         */
        public String streamId;
        /**
         * 流是否推送视频，默认为 true
         */
        public boolean hasVideo = true;
        /**
         * 流是否推送音频，默认为 true
         */
        public boolean hasAudio = true;
        /**
         * 流是否开启视频，默认为 true
         */
        public boolean videoEnable = true;
        /**
         * 流是否开启音频，默认为 true
         */
        public boolean audioEnable = true;
        /**
         * 音频流的编解码信息，默认为空
         */
        public String audioCodec = "";
        /**
         * 视频流的编解码信息，默认为空
         */
        public String videoCodec = "";
        /**
         * 音频流的码率，默认为 0
         */
        public int audioBandwidth;
        /**
         * 视频流的码率，默认为 0
         */
        public int videoBandwidth;
        /**
         * 视频流的帧率，默认为 0
         */
        public int fps;

        /**
         * 额外分辨率的宽
         */
        public int extraWidth = 0;
        /**
         * 额外分辨率的高
         */
        public int extraHeight = 0;

        /**
         * 当前的视频流 多分辨率 配置
         */
        public ArrayList<VideoLayerSpec> resolutions = new ArrayList<>();
        /**
         * 发布指定流时的创建视频流的类型
         */
        public VideoStreamType streamType = VideoStreamType.BIG;
        /**
         * 是否开启音频处理
         */
        public boolean audioProcessing = true;
        /**
         * 是否开启音频 NACK
         */
        public boolean audioNack = false;
        /**
         * 是否开启音频冗余
         */
        public boolean audioRedundancy = false;

        /**
         * Printed by toString() but not passed on; the built config always receives an empty
         * analysis string.
         */
        public String analysis;

        /**
         *  流发布的时的扩展参数配置
         */
        public Map<String, String> extraParams = new HashMap<>();

        /**
         *  当性能不足以满足采集的实时压缩编码的要求时，需要降级时的优先性的指定，默认保证帧率
         */
        public VloudDegradationPreference degradationPreference = VloudDegradationPreference.MAINTAIN_FRAMERATE;

        /**
         * Same as calling the constructor: every field starts at its declared default.
         */
        public static VloudStreamConfigBuilder create() {
            return new VloudStreamConfigBuilder();
        }

        /**
         * 构建流配置
         */
        public VloudStreamConfig build() {
            // A copy of resolutions, so the extra layer and the sort leave the builder's own list
            // as it was and a second build() gives the same layers.
            ArrayList<VideoLayerSpec> layers = new ArrayList<>(resolutions);
            // 设置了额外宽高时，追加一个帧率为 -1 的分辨率
            if (extraHeight != 0 && extraWidth != 0) {
                // Added only when both extra dimensions are non-zero. Its fps of -1 also turns off
                // the bandwidth sum below.
                layers.add(new VideoLayerSpec(extraWidth, extraHeight, -1));
            }
            // 按分辨率面积排序
            Collections.sort(layers);
            // The array form is what the constructor takes; it is filled after sorting, so element
            // 0 has the smallest area.
            VideoLayerSpec[] layersSpec = new VideoLayerSpec[layers.size()];
            layers.toArray(layersSpec);

            boolean hasAutoLayer = false;
            int totalBandwidth = 0;

            // Example: layers at 15 and 30 fps give totalBandwidth 45, which replaces
            // videoBandwidth. Adding a -1 layer sets hasAutoLayer, the sum of 44 is discarded, and
            // the caller's videoBandwidth is kept.
            for (VideoLayerSpec layerSpec : layersSpec) {
                if (layerSpec.getMaxFps() == -1) {
                    hasAutoLayer = true;
                }
                totalBandwidth += layerSpec.getMaxFps();
            }

            // This writes to the builder's own field, so the logged toString() shows the derived
            // value, and any value set earlier is overwritten when no layer has fps -1.
            videoBandwidth = hasAutoLayer ? videoBandwidth : totalBandwidth;

            // The field is public and can be null; in that case it is reset to BIG on the builder
            // itself before use.
            if (streamType == null) {
                streamType = VideoStreamType.BIG;
            }
            // Logs the builder, not the result, so the resolutions shown are the caller's list,
            // unsorted and without the extra layer.
            LogUtil.i("VloudStreamConfig", this.toString());
            // audioRedundancy goes into the constructor's audioInterLeaved slot. extraParams is
            // the builder's own map, so later changes to it through the builder also show in the
            // built config.
            return new VloudStreamConfig(streamId, hasVideo, hasAudio, videoEnable, audioEnable, audioCodec, videoCodec,
                    fps, audioBandwidth, videoBandwidth, layersSpec, layers.size(), streamType, audioProcessing,
                    audioNack, audioRedundancy, VideoLevel.NONE, "", extraParams, degradationPreference);
        }

        /**
         *  设置音频码率
         */
        public VloudStreamConfigBuilder setAudioBandwidth(int audioBandwidth) {
            this.audioBandwidth = audioBandwidth;
            return this;
        }

        public VloudStreamConfigBuilder setAudioCodec(String audioCodec) {
            this.audioCodec = audioCodec;
            return this;
        }

        public VloudStreamConfigBuilder setAudioNack(boolean audioNack) {
            this.audioNack = audioNack;
            return this;
        }

        /**
         * Each Boolean is stored as the text true or false and overwrites any earlier value for
         * the same key. A null value in the map throws NullPointerException.
         */
        public VloudStreamConfigBuilder addExtraParams(Map<String, Boolean> extraParams) {
            for (Map.Entry<String, Boolean> item : extraParams.entrySet()) {
                this.extraParams.put(item.getKey(), item.getValue().toString());
            }
            return this;
        }

        public VloudStreamConfigBuilder setAudioProcessing(boolean audioProcessing) {
            this.audioProcessing = audioProcessing;
            return this;
        }

        /**
         * 设置视频帧率
         */
        public VloudStreamConfigBuilder setFps(int fps) {
            this.fps = fps;
            return this;
        }

        public VloudStreamConfigBuilder setHasAudio(boolean hasAudio) {
            this.hasAudio = hasAudio;
            return this;
        }

        public VloudStreamConfigBuilder setHasVideo(boolean hasVideo) {
            this.hasVideo = hasVideo;
            return this;
        }

        public VloudStreamConfigBuilder setStreamId(String streamId) {
            this.streamId = streamId;
            return this;
        }

        public VloudStreamConfigBuilder setVideoCodec(String videoCodec) {
            this.videoCodec = videoCodec;
            return this;
        }

        /**
         * 添加一个分辨率配置
         */
        public VloudStreamConfigBuilder addResolution(int width, int height, int maxFps) {
            // Layers are appended in call order, but build() sorts a copy by area, so call order
            // only matters between layers of equal area.
            resolutions.add(new VideoLayerSpec(width, height, maxFps));

            return this;
        }

        /**
         *  设置降级偏好
         */
        public VloudStreamConfigBuilder setDegradationPreference(VloudDegradationPreference degradationPreference) {
            // There is no null check, so a null preference reaches the built config unchanged.
            this.degradationPreference = degradationPreference;
            return this;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("streamId: ").append(streamId).append("; ");
            sb.append("hasVideo: ").append(hasVideo).append("; ");
            sb.append("hasAudio: ").append(hasAudio).append("; ");
            sb.append("videoEnable: ").append(videoEnable).append("; ");
            sb.append("audioEnable: ").append(audioEnable).append("; ");
            sb.append("audioCodec: ").append(audioCodec).append("; ");
            sb.append("videoCodec: ").append(videoCodec).append("; ");
            sb.append("audioBandWidth: ").append(audioBandwidth).append("; ");
            sb.append("videoBandWidth: ").append(videoBandwidth).append("; ");
            sb.append("fps: ").append(fps).append("; ");
            sb.append("resolutions: ");
            // Shows only width and height of the builder's own layers; fps values and the extra
            // layer are left out.
            for (VideoLayerSpec spec : resolutions) {
                sb.append("[").append(spec.getWidth()).append("x").append(spec.getHeight()).append("]");
            }
            sb.append("; ");
            // Counts the builder's list, which is one less than the built streamCount when build()
            // adds an extra layer.
            sb.append("videoStreamCount: ").append(resolutions.size()).append("; ");
            sb.append("videoStreamType: ").append(streamType).append("; ");
            sb.append("audioProcessing: ").append(audioProcessing).append("; ");
            sb.append("audioNack: ").append(audioNack).append("; ");
            sb.append("analysis: ").append(analysis).append("; ");
            sb.append("audioRedundancy: ").append(audioRedundancy).append("; ");
            sb.append("degradationPreference: ").append(degradationPreference).append("; ");
            return sb.toString();
        }

    }

    /**
     * 当前视频流的帧率
     */
    public String streamId;
    /**
     * Fields of the built config are public and mutable; only streamCount is final.
     */
    public boolean hasVideo, hasAudio, videoEnable, audioEnable, audioProcessing, audioNack, audioRedundancy;
    public String audioCodec, videoCodec, analysis;
    public int audioBandwidth, videoBandwidth;
    public VideoStreamType streamType;
    /**
     * Always NONE for configs made by build().
     */
    public VideoLevel videoLevel;
    public VloudDegradationPreference degradationPreference;
    public int fps;
    /**
     * 当前视频流发布的流的个数
     */
    public final int streamCount;
    /**
     * 当前的多个视频流的集合
     */
    public ArrayList<VideoLayerSpec> videoStreams;
    /**
     * The same map object as the builder that made this config, not a copy.
     */
    public Map<String, String> extraParams;

    @CalledByNative
    public int getFps() {
        return fps;
    }

    @CalledByNative
    public ArrayList<VideoLayerSpec> getVideoStreams() {
        return this.videoStreams;
    }

    @CalledByNative
    public int getStreamCount() {
        return this.streamCount;
    }

    /**
     * Native code calls this constructor, so its parameter order must stay fixed.
     */
    @CalledByNative
    private VloudStreamConfig(
            String streamId,
            boolean hasVideo,
            boolean hasAudio,
            boolean videoEnable,
            boolean audioEnable,
            String audioCodec,
            String videoCodec,
            int fps,
            int audioBandWidth,
            int videoBandWidth,
            VideoLayerSpec[] videoStreams,
            int videoStreamCount,
            VideoStreamType videoStreamType,
            boolean audioProcessing,
            boolean audioNack,
            boolean audioInterLeaved,
            VideoLevel videolevel,
            String analysis,
            Map<String, String> extraParams,
            VloudDegradationPreference degradationPreference
    ) {
        this.streamId = streamId; this.hasVideo = hasVideo; this.hasAudio = hasAudio;
        this.videoEnable = videoEnable; this.audioEnable = audioEnable; this.audioCodec = audioCodec;
        this.videoCodec = videoCodec; this.audioBandwidth = audioBandWidth; this.videoBandwidth = videoBandWidth;
        this.streamType = videoStreamType; this.audioProcessing = audioProcessing; this.audioNack = audioNack;
        this.audioRedundancy = audioInterLeaved; this.videoLevel = videolevel; this.analysis = analysis;
        this.degradationPreference = degradationPreference;
        this.fps = fps;
        // Taken from the count argument rather than the array; build() passes a count equal to the
        // array length.
        this.streamCount = videoStreamCount;
        // Copies the array into a new ArrayList that can grow or shrink on its own, but it holds
        // the same VideoLayerSpec instances.
        this.videoStreams = new ArrayList<VideoLayerSpec>(Arrays.asList(videoStreams));
        this.extraParams = extraParams;
    }
}
