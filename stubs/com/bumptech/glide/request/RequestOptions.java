// Stand-in for Glide's RequestOptions (not served here): only the cache policy this app sets.
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class RequestOptions
{
    public DiskCacheStrategy diskCacheStrategy;

    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy)
    {
        diskCacheStrategy = strategy;
        return this;
    }
}
