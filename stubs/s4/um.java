// Stand-in for the ads SDK's native ad options (obfuscated name s4.um): no network, see README.
package s4;

public class um {
    public final int a;
    public final boolean b;
    public final int c;
    public final boolean d;
    public final int e;
    public final r3.u3_2 f;
    public final boolean g;
    public final int h;
    public final int i;
    public final boolean j;

    public um(int a, boolean b, int c, boolean d, int e, r3.u3_2 f, boolean g, int h, int i, boolean j) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }
}
