// Stand-in for Glide's GlideException (not served here): why a load failed.
package k2;

public final class t_2 extends Exception
{
    public t_2(String message, Throwable cause)
    {
        super(message, cause);
    }
}
