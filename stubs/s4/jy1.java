// Stand-in for an outside key status (obfuscated name s4.jy1): see README.
package s4;

public class jy1 {
    public static final jy1 b = new jy1("ENABLED");
    public static final jy1 c = new jy1("DISABLED");
    public static final jy1 d = new jy1("DESTROYED");

    public final String a;

    public jy1(String name) {
        this.a = name;
    }

    @Override
    public String toString() {
        return a;
    }
}
