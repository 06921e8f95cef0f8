// Stand-in for Okio's ByteString (obfuscated g.i): an immutable byte string; text and hash views
// hand on to okio.ByteString.
package g;

import java.util.Arrays;

import okio.ByteString;

public class i {
    private final byte[] data;
    int d;

    public i(byte[] data) {
        this.data = data;
    }

    private ByteString okio() {
        return ByteString.of(h());
    }

    public byte a(int pos) {
        return data[pos];
    }

    /**
     * Always returns a new copy, even for the full range, where Okio returns the same ByteString.
     */
    public i a(int beginIndex, int endIndex) {
        if (beginIndex < 0 || endIndex > data.length || endIndex < beginIndex)
            throw new IllegalArgumentException("beginIndex=" + beginIndex + " endIndex=" + endIndex + " size=" + data.length);
        return new i(Arrays.copyOfRange(data, beginIndex, endIndex));
    }

    public String a() {
        return okio().base64();
    }

    public void a(f_2 buffer) {
        // Links a segment over this string's own array instead of copying the bytes into the
        // buffer as Okio's write does.
        x s = new x(data, 0, data.length, true, false);
        if (buffer.b == null) {
            s.f = s.g_4 = buffer.b = s;
        } else {
            buffer.b.g_4.a(s);
        }
        buffer.c += data.length;
    }

    public boolean a(int offset, i other, int otherOffset, int byteCount) {
        return other.a(otherOffset, data, offset, byteCount);
    }

    public boolean a(int offset, byte[] other, int otherOffset, int byteCount) {
        return offset >= 0 && offset <= data.length - byteCount && otherOffset >= 0
                && otherOffset <= other.length - byteCount && E.a(data, offset, other, otherOffset, byteCount);
    }

    public String b() {
        return okio().utf8();
    }

    public i c() {
        return new i(okio().md5().toByteArray());
    }

    public i d() {
        return new i(okio().sha1().toByteArray());
    }

    public i e() {
        return new i(okio().sha256().toByteArray());
    }

    public int f() {
        return data.length;
    }

    public i g() {
        return new i(okio().toAsciiLowercase().toByteArray());
    }

    public byte[] h() {
        return data.clone();
    }

    public String i() {
        return okio().hex();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof i && ((i) obj).f() == data.length && ((i) obj).a(0, data, 0, data.length);
    }

    @Override
    public int hashCode() {
        return d != 0 ? d : (d = Arrays.hashCode(data));
    }

    @Override
    public String toString() {
        return okio().toString();
    }
}
