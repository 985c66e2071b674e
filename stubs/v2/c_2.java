// Stand-in for an outside interface (obfuscated name v2.c_2) that crypto.CryptoHelper implements: see README.
package v2;

public interface c_2 {
    j2.y_2 b(j2.y_2 value, h2.h_2 params);
}
