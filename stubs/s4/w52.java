// Stand-in for an outside keyset info (obfuscated name s4.w52): see README.
package s4;

import java.util.List;

public class w52 {
    public final t52 a;
    public final List<v52> b;
    // Primary key ID, or null.
    public final Integer c;

    public w52(t52 annotations, List<v52> entries, Integer primaryKeyId) {
        this.a = annotations;
        this.b = entries;
        this.c = primaryKeyId;
    }
}
