// Stand-in for material's EdgeTreatment (b5.f_2 extends it; no member is called).
package u5;

public class e_2 {
}
