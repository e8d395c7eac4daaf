// Stand-in for OkHttp's HttpCodec (no member is called).
package f7;

public class c_2 {
}
