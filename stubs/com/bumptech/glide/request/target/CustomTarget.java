// Stand-in for Glide's CustomTarget (not served here): receives a loaded resource.
package b3;

import android.graphics.drawable.Drawable;

public abstract class c_2<T>
{
    // The loaded resource, on the main thread
    public abstract void b(Object resource);

    // Drop the resource; this stand-in never clears a load, so never calls it.
    public abstract void h(Drawable placeholder);
}
