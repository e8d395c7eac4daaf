// Stand-in for OkHttp's Response (no member is called).
package b7;

public class y_2 {
}
