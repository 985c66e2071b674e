// Stand-in for the ads SDK's initialisation flags (obfuscated name s4.sl): see README.
package s4;

public class sl {
    // Initialise on g30.a (with jk.J8).
    public static final Flag a = new Flag(false);
    // Initialise on g30.b (with jk.J8).
    public static final Flag b = new Flag(false);
}
