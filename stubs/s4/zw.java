// Stand-in for the ads SDK's native-ad listener wrapper (obfuscated name s4.zw): no network, see README.
package s4;

public class zw {
    public final y3.b_2.c_2 a;

    public zw(y3.b_2.c_2 listener) {
        this.a = listener;
    }
}
