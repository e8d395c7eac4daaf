// Stand-in for the app's start-up configuration: nothing to set up here.
package startup;

public final class AppSetup {
    public static void configure() {
    }
}
