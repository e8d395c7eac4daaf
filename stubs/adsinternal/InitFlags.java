// Stand-in for the ads SDK's initialisation flags: both thread choices off, so it runs on the calling thread.
package adsinternal;

public final class InitFlags {
    public static final InitFlags bgThreadInit = new InitFlags(false);
    public static final InitFlags serialInit = new InitFlags(false);
    public final Object value;

    public InitFlags(Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }
}
