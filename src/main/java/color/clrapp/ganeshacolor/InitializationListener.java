package color.clrapp.ganeshacolor;

/**
 * Given to the settings manager in MyApplication.onCreate; it keeps no state.
 */
public final class InitializationListener implements p3.c_2 {

    // Nothing to do once initialization completes.
    @Override
    public final void a() {
    }
}
