/*
 * Gathers unrelated static helpers and small interface implementations in a class with no instance
 * fields. buildKeyset turns a builder's grouped entries into a w52, mapping each entry's status
 * code and checking that any primary id is among them. matchesHeader splits a packed value read
 * from an xg1 reader into fields and checks each against an o_2 header. It also reads
 * variable-length fields and compares a table-driven checksum over the consumed bytes;
 * lengthForSize decodes one of those fields. The interface methods return a value unchanged, look
 * up a Cipher or call F on a callback, and logIfEnabled forwards a message only when a flag allows
 * it.
 */
package crypto;


import h2.h_2;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import s4.ay1;
import s4.bo0;
import s4.ca2;
import s4.cm;
import s4.jy1;
import s4.l_2;
import s4.o1_2;
import s4.o_2;
import s4.p30;
import s4.qm1;
import s4.t52;
import s4.uy1;
import s4.v52;
import s4.vk0;
import s4.w52;
import s4.xg1;
import s4.xy1;
import s4.yl0;

import v2.c_2;

public final class CryptoHelper implements ca2, vk0, ay1, c_2 {

   public static final int[] recyclerViewAttrs;
   public static final CryptoHelper instance;
   public static final bo0 zeroFactory;
   public static final yl0 threeFactory;
   public static final CryptoHelper defaultInstance;


   static {
      recyclerViewAttrs = new int[]{android.R.attr.orientation, android.R.attr.clipToPadding, android.R.attr.descendantFocusability, color.clrapp.ganeshacolor.R.attr.fastScrollEnabled, color.clrapp.ganeshacolor.R.attr.fastScrollHorizontalThumbDrawable, color.clrapp.ganeshacolor.R.attr.fastScrollHorizontalTrackDrawable, color.clrapp.ganeshacolor.R.attr.fastScrollVerticalThumbDrawable, color.clrapp.ganeshacolor.R.attr.fastScrollVerticalTrackDrawable, color.clrapp.ganeshacolor.R.attr.layoutManager, color.clrapp.ganeshacolor.R.attr.reverseLayout, color.clrapp.ganeshacolor.R.attr.spanCount, color.clrapp.ganeshacolor.R.attr.stackFromEnd};
      // instance and defaultInstance are two distinct objects; with no instance fields they behave
      // the same.
      instance = new CryptoHelper();
      zeroFactory = new bo0(0);
      threeFactory = new yl0(3);
      defaultInstance = new CryptoHelper();
   }

   /**
    * Walks every list among builder.a's values in the map's iteration order. It turns each uy1
    * into a v52 holding the status, id, shortened type string and prefix form, and passes
    * builder.c through unchanged into an unmodifiable result.
    */
   public static w52 buildKeyset(xy1 builder) {
      ArrayList entries = new ArrayList();
      t52 outputPrefixType = builder.c;
      Iterator padding = builder.a.values().iterator();

      while(padding.hasNext()) {
         for(uy1 entry : (List<uy1>)padding.next()) {
            // The status code is h minus 2, so only h values 3, 4 and 5 are accepted, giving
            // jy1.b, jy1.c and jy1.d. For example, h of 4 yields 2 and jy1.c, and any other h
            // throws IllegalStateException.
            int statusCode = entry.h - 2;
            jy1 status;
            if(statusCode != 1) {
               if(statusCode != 2) {
                  if(statusCode != 3) {
                     throw new IllegalStateException("Unknown key status");
                  }
                  status = jy1.d;
               } else {
                  status = jy1.c;
               }
            } else {
               status = jy1.b;
            }

            int keyId = entry.e;
            String typeUrl = entry.f;
            // Strip the common type URL prefix
            if(typeUrl.startsWith("type.googleapis.com/google.crypto.")) {
               // 34 is the length of the prefix tested above, so only the part after it is kept.
               // Strings without that prefix stay whole.
               typeUrl = typeUrl.substring(34);
            }
            String outputPrefix = o1_2.d(entry.d);
            entries.add(new v52(status, keyId, typeUrl, outputPrefix));
         }
      }

      // With no primary in builder.b the id stays null and the membership check is skipped, so an
      // empty entry list is accepted.
      uy1 primary = builder.b;
      Integer primaryKeyId = null;
      if(primary != null) {
         primaryKeyId = primary.e;
      }

      try {
         if(primaryKeyId != null) {
            int expectedId = primaryKeyId;
            int size = entries.size();
            int index = 0;
            int entryId;
            // A linear search for the primary id. If it is missing, including when entries is
            // empty, the GeneralSecurityException is rethrown wrapped in IllegalStateException.
            do {
               if(index >= size) {
                  throw new GeneralSecurityException("primary key ID is not present in entries");
               }
               entryId = ((v52)entries.get(index)).b;
               index++;
            } while(entryId != expectedId);
         }
         return new w52(outputPrefixType, Collections.unmodifiableList(entries), primaryKeyId);
      } catch (GeneralSecurityException e) {
         throw new IllegalStateException(e);
      }
   }

   /**
    * Returns true only when every check passes. The reader is left advanced past whatever was
    * consumed, whichever result is returned. payloadLength.a is written as a side effect once the
    * number from w has been read.
    */
   public static boolean matchesHeader(xg1 input, o_2 header, int sampleRateIndex, l_2 payloadLength) {
      int originalPosition = input.b;
      long frameSync = input.u();
      // The bits above the low 16 must equal sampleRateIndex. The low 16 bits are split below into
      // the fields at bits 12-15, 8-11 and 4-7, bits 1-3, and bit 0.
      long syncCode = frameSync >>> 16;
      if(syncCode != (long)sampleRateIndex) {
         return false;
      }
      // The lowest bit of the upper part decides whether the number read later is scaled.
      boolean enhancedFrameSync = (syncCode & 1L) == 1L;
      long blockSizeBits = frameSync >> 12;
      long sampleRateBits = frameSync >> 8;
      long sampleSizeBits = frameSync >> 1;
      long reservedBit = frameSync & 1L;
      int channelAssignment = (int)(frameSync >> 4 & 15L);
      // Field values 0 to 7 must equal header.g minus 1, and values 8 to 10 pass only when
      // header.g is 2. Values 11 to 15 reject, so with header.g of 2 both 1 and 9 pass.
      if(channelAssignment <= 7 ? channelAssignment == header.g - 1 : channelAssignment <= 10 && header.g == 2) {
         int sampleSize = (int)(sampleSizeBits & 7L);
         // A zero size field matches any header.i; any other value must equal header.i, and bit 0
         // must be clear.
         if((sampleSize == 0 || sampleSize == header.i) && reservedBit != 1L) {
            boolean hasSampleNumber = false;
            try {
               long number = input.w();
               // With the flag bit set the number is stored as read; otherwise it is multiplied by
               // header.b, so 3 with header.b of 4096 gives 12288.
               payloadLength.a = enhancedFrameSync ? number : number * (long)header.b;
               hasSampleNumber = true;
            } catch (NumberFormatException e) {
               // An unreadable number rejects the header
            }

            if(hasSampleNumber) {
               int frameSize = lengthForSize((int)(blockSizeBits & 15L), input);
               // -1 comes from field value 0, which lengthForSize rejects, and any size above
               // header.b also fails.
               if(frameSize != -1 && frameSize <= header.b) {
                  int sampleRate = header.e;
                  int sampleRateKey = (int)(sampleRateBits & 15L);
                  // Field 0 skips the rate check, 1 to 11 must equal header.f, and 12 multiplies n
                  // by 1000. Field 13 uses q as read, 14 multiplies q by 10, and 15 rejects. With
                  // header.e of 44100, field 14 needs q to return 4410.
                  if(sampleRateKey != 0) {
                     if(sampleRateKey <= 11) {
                        if(sampleRateKey != header.f) {
                           return false;
                        }
                     } else if(sampleRateKey == 12) {
                        if(input.n() * 1000 != sampleRate) {
                           return false;
                        }
                     } else {
                        if(sampleRateKey > 14) {
                           return false;
                        }
                        int rate = input.q();
                        if((sampleRateKey == 14 ? rate * 10 : rate) != sampleRate) {
                           return false;
                        }
                     }
                  }

                  int crc = input.n();
                  int frameEndPosition = input.b;
                  byte[] frameData = input.a;
                  int crcEnd = frameEndPosition - 1;
                  int computedCrc = 0;

                  // The checksum covers positions from the saved start through the current
                  // position minus 2. Each byte is masked to 0-255 and XORed with the running
                  // value to index qm1.l.
                  for(int i = originalPosition; i < crcEnd; ++i) {
                     computedCrc = qm1.l[computedCrc ^ frameData[i] & 255];
                  }

                  if(crc == computedCrc) {
                     return true;
                  }
               }
            }
         }
      }
      return false;
   }

   /**
    * Maps a 4-bit field to a length. 1 gives 192, and 2 to 5 give 576 shifted left by sizeBits
    * minus 2, so 4 gives 2304. 8 to 15 give 256 shifted left by sizeBits minus 8, so 15 gives
    * 32768. 6 and 7 read n or q from the reader and add 1, and any other value, including 0,
    * returns -1.
    */
   public static int lengthForSize(int sizeBits, xg1 reader) {
      switch(sizeBits) {
      case 1:
         return 192;
      case 2:
      case 3:
      case 4:
      case 5:
         return 576 << sizeBits - 2;
      case 6:
         return reader.n() + 1;
      case 7:
         return reader.q() + 1;
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
         return 256 << sizeBits - 8;
      default:
         return -1;
      }
   }

   @Override
   public j2.y_2 b(j2.y_2 value, h_2 params) {
      return value;
   }

   @Override
   public Object c(String transformation, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
      // A null provider uses Cipher.getInstance's default provider search; both calls can throw
      // the declared exceptions.
      return provider == null?Cipher.getInstance(transformation):Cipher.getInstance(transformation, provider);
   }

   @Override
   public void d(Object target) {
      // A target that is not an r3.a_2 fails the cast with ClassCastException.
      r3.a_2 callback = (r3.a_2)target;
      callback.F();
   }

   public static void logIfEnabled(String message) {
      // The flag is read again from cm.a.d() on every call, and p30.b runs only while it is true.
      if((Boolean)cm.a.d()) {
         p30.b(message);
      }

   }


}
