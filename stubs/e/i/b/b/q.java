// Stands in for XPopup's PopupInfo (e.i.b.b.q): type a, max width j, max height k (0 = no limit).
package e.i.b.b;

public class q {
    public e.i.b.c.e_2 a;
    public int j, k;
}
