// Stand-in for an outside marker interface (obfuscated name s4.ay1): see README.
package s4;

public interface ay1 {
}
