// Stand-in for an outside cipher factory interface (obfuscated name s4.ca2): see README.
package s4;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

public interface ca2 {
    Object c(String transformation, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
