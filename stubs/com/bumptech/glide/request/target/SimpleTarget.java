// Stand-in for Glide's SimpleTarget (not served here): a target with nothing to clear.
package b3;

import android.graphics.drawable.Drawable;

public abstract class g_2<T> extends c_2<T>
{
    @Override
    public void h(Drawable placeholder)
    {
    }
}
