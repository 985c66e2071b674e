// Stand-in for an outside logging flag (obfuscated name s4.cm): see README.
package s4;

public class cm {
    public static final Flag a = new Flag(false);
}
