// Stand-in for an outside byte reader (obfuscated name s4.xg1): big-endian, see README.
package s4;

public class xg1 {
    public byte[] a;
    // Read position.
    public int b;

    public xg1(byte[] data) {
        this.a = data;
    }

    // One unsigned byte.
    public int n() {
        return a[b++] & 0xFF;
    }

    // Two bytes, unsigned.
    public int q() {
        int value = (a[b] & 0xFF) << 8 | (a[b + 1] & 0xFF);
        b += 2;
        return value;
    }

    // Four bytes, unsigned.
    public long u() {
        long value = (long) (a[b] & 0xFF) << 24 | (a[b + 1] & 0xFF) << 16 | (a[b + 2] & 0xFF) << 8 | (a[b + 3] & 0xFF);
        b += 4;
        return value;
    }

    // A UTF-8-style coded number of 1 to 7 bytes. Throws NumberFormatException, without moving,
    // when the first byte has one or eight leading 1-bits or a later byte is not 10xxxxxx.
    public long w() {
        int first = a[b] & 0xFF;
        int length = 0;
        while (length < 8 && (first & (0x80 >> length)) != 0) {
            length++;
        }
        if (length == 0) {
            b++;
            return first;
        }
        if (length == 1 || length == 8) {
            throw new NumberFormatException("Invalid UTF-8 sequence first byte: " + first);
        }
        long value = first & (0x7F >> length);
        for (int i = 1; i < length; i++) {
            int next = a[b + i] & 0xFF;
            if ((next & 0xC0) != 0x80) {
                throw new NumberFormatException("Invalid UTF-8 sequence continuation byte: " + next);
            }
            value = value << 6 | (next & 0x3F);
        }
        b += length;
        return value;
    }
}
