// Stand-in for an outside callback type (obfuscated name r3.a_2) that crypto.CryptoHelper calls: see README.
package r3;

public class a_2 {
    public int calls;

    public void F() {
        calls++;
    }
}
