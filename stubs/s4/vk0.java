// Stand-in for an outside callback interface (obfuscated name s4.vk0): see README.
package s4;

public interface vk0 {
    void d(Object target);
}
