/*
 * Subclass of u5.e_2 that adds five public float fields and implements Cloneable.
 */
package b5;

public final class f_2 extends u5.e_2 implements Cloneable {
    public float i;
    public float j;
    public float k;
    public float l;
    public float m;
}
