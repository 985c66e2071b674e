// Stand-in for an outside naming helper (obfuscated name s4.o1_2): see README.
package s4;

public class o1_2 {
    public static final String[] OUTPUT_PREFIX_NAMES = {"UNKNOWN_PREFIX", "TINK", "LEGACY", "RAW", "CRUNCHY"};

    // Names an output prefix type; codes outside the table give "UNRECOGNIZED".
    public static String d(int outputPrefixType) {
        if (outputPrefixType >= 0 && outputPrefixType < OUTPUT_PREFIX_NAMES.length) {
            return OUTPUT_PREFIX_NAMES[outputPrefixType];
        }
        return "UNRECOGNIZED";
    }
}
