/*
 * Parses a 32-bit MPEG audio frame header into version, MIME type, sample rate, samples per frame,
 * bit rate, frame size and channel count, using the q1.MpegAudioUtil tables. The checks that
 * reject a header all run before any field is written.
 */
package app.media;

import a8.ThrowHelper;

import java.io.Serializable;

public final class MpegFrameHeader {
    public int bitRate;
    public int channels;
    public int sampleRate;
    public int samplesPerFrame;
    public int frameSize;
    public int version;
    public Serializable mimeType;

    public MpegFrameHeader(

    ) {
    }

    public boolean parseHeader(int firstFourBytes) {
        // The mask keeps the top 11 bits, the frame sync, and all of them must be set.
        if ((firstFourBytes & -2097152) != -2097152) return false;

        // Version bits: 3 is MPEG-1, 2 is MPEG-2, 0 is MPEG-2.5 and 1 is reserved. Layer bits 1, 2
        // and 3 mean Layer III, II and I, and 0 is reserved.
        int id = (firstFourBytes >>> 19) & 3;
        if (id == 1) return false;

        int layerIndex = (firstFourBytes >>> 17) & 3;
        if (layerIndex == 0) return false;

        int bitrateIndex = (firstFourBytes >>> 12) & 15;
        if (bitrateIndex == 0 || bitrateIndex == 15) return false;

        int sampleIndex = (firstFourBytes >>> 10) & 3;
        if (sampleIndex == 3) return false;

        this.version = id;
        // layerIndex is 1..3 here, so the index into MIME_TYPE_BY_LAYER runs from 2 down to 0.
        this.mimeType = q1.MpegAudioUtil.MIME_TYPE_BY_LAYER[3 - layerIndex];
        int tableRate = q1.MpegAudioUtil.SAMPLING_RATE_V1[sampleIndex];
        this.sampleRate = tableRate;
        // A table rate of 44100 becomes 22050 for id 2 and 11025 for id 0.
        if (id == 2) {
            this.sampleRate = tableRate / 2;
        } else if (id == 0) {
            this.sampleRate = tableRate / 4;
        }

        int padding = (firstFourBytes >>> 9) & 1;
        this.samplesPerFrame = 1152;
        switch (layerIndex) {
            case 1:
                if (id != 3) {
                    this.samplesPerFrame = 576;
                    break;
                }
                break;
            case 2:
                break;
            case 3:
                this.samplesPerFrame = 384;
                break;
            default:
                ThrowHelper.throwIllegalArgument();
                return false;
        }

        if (layerIndex == 3) {
            if (id == 3) {
                this.bitRate = q1.MpegAudioUtil.BITRATE_V1_L1[bitrateIndex - 1];
            } else {
                this.bitRate = q1.MpegAudioUtil.BITRATE_V2_L1[bitrateIndex - 1];
            }
            this.frameSize = (((this.bitRate * 12) / this.sampleRate) + padding) * 4;
        } else {
            if (id == 3) {
                if (layerIndex == 2) {
                    this.bitRate = q1.MpegAudioUtil.BITRATE_V1_L2[bitrateIndex - 1];
                } else {
                    this.bitRate = q1.MpegAudioUtil.BITRATE_V1_L3[bitrateIndex - 1];
                }
                // For example, bitRate 128000 at sampleRate 44100 gives 144*128000/44100 = 417 by
                // integer division, or 418 with padding.
                this.frameSize = ((this.bitRate * 144) / this.sampleRate) + padding;
            } else {
                int slotSize = (layerIndex == 1) ? 72 : 144;
                this.bitRate = q1.MpegAudioUtil.BITRATE_V2[bitrateIndex - 1];
                this.frameSize = ((this.bitRate * slotSize) / this.sampleRate) + padding;
            }
        }

        // Channel mode 3 is single channel, and the other three modes count as two channels.
        this.channels = ((firstFourBytes >> 6) & 3) == 3 ? 1 : 2;
        return true;
    }
}
