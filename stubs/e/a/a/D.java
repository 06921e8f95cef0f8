// Stand-in for GsonBuilder (obfuscated e.a.a.D, the Bmob copy).
package e.a.a;

public class D {
    public o a() {
        return new o();
    }
}
