// Stand-in for an outside CRC helper (obfuscated name s4.qm1): CRC-8, polynomial 0x07, see README.
package s4;

public class qm1 {
    // The polynomial.
    public static final int a = 0x07;
    // l[x] is the CRC-8 of the single byte x (init 0).
    public static final int[] l = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            int crc = i;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ a) & 0xFF : (crc << 1) & 0xFF;
            }
            l[i] = crc;
        }
    }
}
