// Stand-in for AndroidX GridLayoutManager (not served here): a plain marker; RecyclerView lays its items out itself.
package androidx.recyclerview.widget;

public class GridLayoutManager {
}
