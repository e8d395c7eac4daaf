// Stand-in for androidx's AccessibilityViewCommand.
package accessibility;

import android.view.View;

public interface ViewCommand {
    /**
     * Takes no arguments, unlike the perform of AccessibilityViewCommand.
     */
    boolean perform(View v);
}
