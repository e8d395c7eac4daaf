// Stand-in for OkHttp's OkHttpClient: only the retry flag app.network reads.
package b7;

public class s_2 {
    public boolean B = true;
}
