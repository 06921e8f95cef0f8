// Stands in for XPopup's PopupType enum (e.i.b.c.e_2).
package e.i.b.c;

public enum e_2 {
    Center
}
