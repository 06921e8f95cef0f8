// Stand-in for the support library's FragmentTransaction.
package a.b.g.a;

public abstract class B {
    public abstract B a(i fragment);
}
