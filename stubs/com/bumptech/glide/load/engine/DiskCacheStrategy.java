// Stand-in for Glide's DiskCacheStrategy (not served here): the one policy this app names.
package imagecache;

public enum CachePolicy
{
    PREVIEW
}
