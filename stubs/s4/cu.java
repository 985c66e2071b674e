// Stand-in for the ads SDK's holder passed to the settings manager (obfuscated name s4.cu): see README.
package s4;

public class cu {
    public cu() {
    }
}
