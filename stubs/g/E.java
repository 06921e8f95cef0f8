// Stand-in for Okio's Util (obfuscated g.E): range check and array range comparison.
package g;

final class E {
    static void a(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(String.format("size=%s offset=%s byteCount=%s", size, offset, byteCount));
        }
    }

    static boolean a(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        for (int n = 0; n < byteCount; n++) {
            if (a[n + aOffset] != b[n + bOffset]) {
                return false;
            }
        }
        return true;
    }
}
