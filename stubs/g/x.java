// Stand-in for Okio's Segment (obfuscated g.x): a slice of a byte array in a buffer's circular list.
package g;

final class x {
    final byte[] a;
    int b;
    int c;
    boolean d;
    boolean e;
    x f;
    x g_4;

    x(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        this.a = data;
        this.b = pos;
        this.c = limit;
        this.d = shared;
        this.e = owner;
    }

    x a(x segment) {
        segment.g_4 = this;
        segment.f = f;
        f.g_4 = segment;
        f = segment;
        return segment;
    }
}
