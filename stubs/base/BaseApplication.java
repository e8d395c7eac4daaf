// Stand-in for the app's base Application class: a plain Application.
package base;

import android.app.Application;

public class BaseApplication extends Application {
}
