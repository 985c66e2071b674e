// Stand-in for an outside FLAC-style stream info (obfuscated name s4.o_2): see README.
package s4;

public class o_2 {
    // Max block size.
    public int b;
    // Sample rate.
    public int e;
    // Sample-rate code.
    public int f;
    // Channels.
    public int g;
    // Bits per sample.
    public int i;

    public o_2() {
    }

    public o_2(int maxBlockSize, int sampleRate, int sampleRateCode, int channels, int bitsPerSample) {
        this.b = maxBlockSize;
        this.e = sampleRate;
        this.f = sampleRateCode;
        this.g = channels;
        this.i = bitsPerSample;
    }
}
