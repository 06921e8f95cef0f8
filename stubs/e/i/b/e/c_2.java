// Stands in for XPopup's OnSelectListener (e.i.b.e.c_2).
package e.i.b.e;

public interface c_2 {
    void a(int position, String text);
}
