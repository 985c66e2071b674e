// Stand-in for the ads SDK's initialization-complete listener (obfuscated name p3.c_2): see README.
package p3;

public interface c_2 {
    void a();
}
