// Stand-in for an outside keyset builder (obfuscated name s4.xy1): see README.
package s4;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class xy1 {
    // Key entries, grouped.
    public Map<Object, List<uy1>> a = new LinkedHashMap<>();
    // Primary key, or null.
    public uy1 b;
    public t52 c = t52.b;
}
