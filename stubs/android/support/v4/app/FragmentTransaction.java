// Stand-in for the support library's FragmentTransaction.
package android.support.v4.app;

public abstract class FragmentTransaction {
    public abstract FragmentTransaction attach(Fragment fragment);
}
