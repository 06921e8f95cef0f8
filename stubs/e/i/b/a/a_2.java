// Stands in for XPopup's PopupAnimator (e.i.b.a.a_2); only used as a return type.
package e.i.b.a;

public abstract class a_2 {
}
