// Stand-in for AppCompat's AppCompatActivity (not served here): an Activity with the support action bar calls this app makes.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;
import android.view.MenuItem;

public class AppCompatActivity extends Activity {
    public SupportActionBar getSupportActionBar() {
        return new SupportActionBar(getActionBar());
    }

    // Called when the action bar's Up is pressed.
    public boolean onSupportNavigateUp() {
        // Always false here, whereas AppCompat's default goes to a declared parent activity and
        // then returns true.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home && onSupportNavigateUp()) return true;
        return super.onOptionsItemSelected(item);
    }

    public static final class SupportActionBar {
        final ActionBar bar;

        SupportActionBar(ActionBar bar) {
            this.bar = bar;
        }

        // Shows Up (home-as-up) on the real action bar, when the window has one.
        public void setDisplayHomeAsUpEnabled(boolean up) {
            if (bar != null) bar.setDisplayHomeAsUpEnabled(up);
        }
    }
}
