// Stand-in for Glide's RequestListener (not served here): told of each load's outcome.
package a3;

import k2.t_2;

public interface f_2<T>
{
    // The loaded resource, on the main thread, before the target gets it
    void b(Object resource);

    // The load failed; the target is left alone
    void c(t_2 e);
}
