// Stand-in for Glide's RequestOptions (not served here): only the cache policy this app sets.
package imageoptions;

import imagecache.CachePolicy;

public class ImageOptions
{
    public CachePolicy cachePolicy;

    public ImageOptions d(CachePolicy policy)
    {
        cachePolicy = policy;
        return this;
    }
}
