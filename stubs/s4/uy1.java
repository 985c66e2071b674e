// Stand-in for an outside keyset key entry (obfuscated name s4.uy1): see README.
package s4;

public class uy1 {
    // Output prefix type, named by o1_2.d.
    public int d;
    // Key ID.
    public int e;
    // Type URL.
    public String f;
    // Status: 3 enabled, 4 disabled, 5 destroyed.
    public int h;

    public uy1() {
    }

    public uy1(int outputPrefixType, int keyId, String typeUrl, int status) {
        this.d = outputPrefixType;
        this.e = keyId;
        this.f = typeUrl;
        this.h = status;
    }
}
