/*
 * Formats the c, a and b fields of the k3.j_2 it receives into a domain, code and message string.
 */
package app.colorui;

public final class LogAdErrorCallback extends k3.c_2 {
    @Override
    public void b(k3.j_2 adError) {
        String.format("domain: %s, code: %d, message: %s", adError.c, adError.a, adError.b);
    }
}
