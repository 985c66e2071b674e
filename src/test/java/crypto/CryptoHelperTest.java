/*
 * Tests two static CryptoHelper helpers. buildKeyset turns a builder's lists into a keyset that
 * holds the primary's value 7 and refuses a primary it cannot find. matchesHeader checks a
 * six-byte header against stream info, a sync code and a CRC byte.
 */
package crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

import s4.jy1;
import s4.l_2;
import s4.o_2;
import s4.qm1;
import s4.uy1;
import s4.w52;
import s4.xg1;
import s4.xy1;

public class CryptoHelperTest {

    @Test
    public void buildKeysetListsEachKeyAndNeedsItsPrimary() {
        xy1 builder = new xy1();
        uy1 primary = new uy1(1, 7, "type.googleapis.com/google.crypto.tink.AesGcmKey", 3);
        builder.a.put("aes", Arrays.asList(primary, new uy1(3, 8, "custom/Key", 4)));
        builder.a.put("mac", Arrays.asList(new uy1(2, 9, "type.googleapis.com/google.crypto.tink.HmacKey", 5)));
        builder.b = primary;

        w52 keyset = CryptoHelper.buildKeyset(builder);
        assertEquals(Integer.valueOf(7), keyset.c);
        assertEquals(3, keyset.b.size());
        assertEquals(jy1.b, keyset.b.get(0).a);
        // The type URL loses its type.googleapis.com/google.crypto. prefix, while custom/Key,
        // which has no such prefix, is kept whole.
        assertEquals("tink.AesGcmKey", keyset.b.get(0).c);
        assertEquals(jy1.c, keyset.b.get(1).a);
        assertEquals("custom/Key", keyset.b.get(1).c);
        assertEquals(jy1.d, keyset.b.get(2).a);

        builder.b = new uy1(1, 42, "other", 3);
        // A primary with 42, which no listed key has, is refused; it is still refused after a key
        // with 42 and a different last value is listed.
        assertThrows(IllegalStateException.class, () -> CryptoHelper.buildKeyset(builder));
        builder.a.put("bad", Arrays.asList(new uy1(1, 42, "other", 2)));
        assertThrows(IllegalStateException.class, () -> CryptoHelper.buildKeyset(builder));
    }

    /** Sync code 0xFFF8, block size code 12, rate code 9, two channels, size code 4, number 0. */
    private static byte[] frame(int channelCode, int numberByte) {
        // The fourth byte puts the channel code in its high four bits and size code 4 shifted left
        // by one below them, so channel code 1 gives 0x18.
        byte[] bytes = {(byte) 0xFF, (byte) 0xF8, (byte) 0xC9, (byte) (channelCode << 4 | 4 << 1), (byte) numberByte, 0};
        int crc = 0;
        for (int i = 0; i < bytes.length - 1; i++) {
            // The mask binds before the XOR, so each byte is taken as 0 to 255 before it indexes
            // qm1.l; the CRC covers every byte except the last.
            crc = qm1.l[crc ^ bytes[i] & 255];
        }
        bytes[bytes.length - 1] = (byte) crc;
        return bytes;
    }

    private static boolean matches(byte[] bytes, int syncCode) {
        return CryptoHelper.matchesHeader(new xg1(bytes), new o_2(4096, 44100, 9, 2, 4), syncCode, new l_2());
    }

    @Test
    public void matchesHeaderChecksSyncChannelsNumberAndCrc() {
        assertTrue(matches(frame(1, 0), 0xFFF8));

        // Each of these cases breaks one thing: the expected sync code, the channel code, the
        // number byte or the CRC.
        assertFalse(matches(frame(1, 0), 0xFFF9));
        assertFalse(matches(frame(0, 0), 0xFFF8));
        assertFalse(matches(frame(1, 0x80), 0xFFF8));
        byte[] badCrc = frame(1, 0);
        badCrc[badCrc.length - 1] ^= 1;
        assertFalse(matches(badCrc, 0xFFF8));
    }
}
