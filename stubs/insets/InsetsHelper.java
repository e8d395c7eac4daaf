// Stand-in for material's ViewUtils insets helper: only its listener type.
package insets;

public final class InsetsHelper {
    public interface InsetsListener {
    }
}
