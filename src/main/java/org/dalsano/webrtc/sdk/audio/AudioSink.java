/*
 * Callback through which native code hands Java an audio buffer along with its sample format and
 * size.
 */
package org.dalsano.webrtc.sdk.audio;

import com.baijiayun.CalledByNative;

import java.nio.ByteBuffer;

public interface AudioSink {

    @CalledByNative
    void onAudioData(ByteBuffer buffer, int bitsPerSample,
                     int sampleRate, int channels, int samplesPerChannel);

}
