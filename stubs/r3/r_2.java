// Stand-in for the ads SDK's flag registry (obfuscated name r3.r_2): see README.
package r3;

public class r_2 {
    public static final r_2 d = new r_2();

    public final Reader c = new Reader();

    public static class Reader {
        // The flag's current Boolean value.
        public Object a(s4.Flag flag) {
            return flag.d();
        }
    }
}
