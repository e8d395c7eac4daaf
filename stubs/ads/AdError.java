// Stand-in for the AdMob load error (ads are not served here): its message.
package ads;

public class AdError {
    public String message;
}
