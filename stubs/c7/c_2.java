// Stand-in for OkHttp's internal Util: the natural order and the intersection app.network calls.
package c7;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class c_2 {
    public static final Comparator<String> f = Comparator.naturalOrder();

    // The items of first that equal (by order) some item of second, in first's order.
    public static String[] m(Comparator<? super String> order, String[] first, String[] second) {
        List<String> result = new ArrayList<>();
        for (String a : first) {
            for (String b : second) {
                if (order.compare(a, b) == 0) {
                    result.add(a);
                    break;
                }
            }
        }
        return result.toArray(new String[0]);
    }
}
