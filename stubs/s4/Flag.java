// Stand-in for the ads SDK's boolean flag type (used by s4.jk, s4.sl, s4.cm): see README.
package s4;

public class Flag {
    public volatile boolean value;

    public Flag(boolean defaultValue) {
        this.value = defaultValue;
    }

    // The current value as a Boolean.
    public Object d() {
        return Boolean.valueOf(value);
    }
}
