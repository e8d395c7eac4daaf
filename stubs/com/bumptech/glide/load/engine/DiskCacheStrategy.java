// Stand-in for Glide's DiskCacheStrategy (not served here): the one policy this app names.
package com.bumptech.glide.load.engine;

public enum DiskCacheStrategy
{
    PREVIEW
}
