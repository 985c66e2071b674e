// Stand-in for the ads SDK's load error (obfuscated name k3.j_2): no network, see README.
package k3;

public class j_2 {
    public final int a;
    public final String b;
    public final String c;

    public j_2(int code, String message, String domain) {
        this.a = code;
        this.b = message;
        this.c = domain;
    }
}
