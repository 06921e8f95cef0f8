// Stand-in for the support library's FragmentManager (abstract API).
package a.b.g.a;

public abstract class o {
    public abstract B a();

    public abstract i a(String tag);
}
