// Stand-in for an outside keyset entry (obfuscated name s4.v52): see README.
package s4;

public class v52 {
    public final jy1 a;
    public final int b;
    public final String c;
    public final String d;

    public v52(jy1 status, int keyId, String typeUrl, String outputPrefix) {
        this.a = status;
        this.b = keyId;
        this.c = typeUrl;
        this.d = outputPrefix;
    }
}
