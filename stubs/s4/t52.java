// Stand-in for an outside keyset annotations type (obfuscated name s4.t52): see README.
package s4;

public class t52 {
    // The empty, default value.
    public static final t52 b = new t52("default");

    public final String a;

    public t52(String name) {
        this.a = name;
    }

    @Override
    public String toString() {
        return a;
    }
}
