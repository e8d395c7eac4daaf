// Stand-in for the ads SDK's initialisation-complete listener.
package l3;

public interface b_2 {
    void a();
}
