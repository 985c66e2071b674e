// Stand-in for the ads SDK's full-screen content callback (obfuscated name androidx.fragment.app.s_2): see README.
package androidx.fragment.app;

public abstract class s_2 {
    // Dismissed.
    public void f() {
    }

    // Failed to show.
    public void g() {
    }

    // Shown.
    public void h() {
    }
}
