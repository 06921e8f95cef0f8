// Stand-in for Okio's Buffer (obfuscated g.f_2): a circular list of segments and its byte count.
package g;

public final class f_2 {
    x b;
    long c;
}
