/*
 * Builds segment chains by hand and checks that a z over them matches an i over the same bytes.
 * The checks cover equality both ways, hashCode, indexing, ranges, hex text, range comparisons and
 * writing into another f_2.
 */
package g;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The segmented byte string g.z over buffers whose segments start inside their arrays. */
public class ZTest {
    /**
     * Each part is stored as "#part#" with bounds 1 and length+1, so the bytes start inside the
     * array, e.g. "he" uses bytes 1 to 3 of "#he#". The first x is linked to itself through f and
     * g_4, and c sums the lengths.
     */
    private static f_2 buffer(String... parts) {
        f_2 b = new f_2();
        for (String p : parts) {
            x s = new x(("#" + p + "#").getBytes(), 1, p.length() + 1, false, true);
            if (b.b == null) b.b = s.f = s.g_4 = s;
            else b.b.g_4.a(s);
            b.c += p.length();
        }
        return b;
    }

    private static i bytes(String s) {
        return new i(s.getBytes());
    }

    @Test
    public void segmentedByteString() {
        // The parts total 2+3+4+2 = 11 bytes.
        z s = new z(buffer("he", "llo", " wor", "ld"), 11);
        assertEquals(bytes("hello world"), s);
        assertEquals(s, bytes("hello world"));
        assertEquals(s, new z(buffer("hel", "lo world"), 11));
        assertEquals(bytes("hello world").hashCode(), s.hashCode());
        assertNotEquals(s, bytes("hello worle"));
        assertNotEquals(s, bytes("hello"));
        assertNotEquals(s, bytes("hello world!"));
        assertArrayEquals("hello world".getBytes(), s.h());
        assertEquals('w', s.a(6));
        // Index -1 must throw, and so must the range 9 to 14, which ends past the 11 bytes.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> s.a(-1));
        assertEquals("lo wo", s.a(3, 8).b());
        assertThrows(IllegalArgumentException.class, () -> s.a(9, 14));
        assertEquals("68656c6c6f20776f726c64", s.i());
        // From offset 2 the bytes are "llo w". The other array is read from its own offset, so
        // "xllo wx" from 1 matches while "llo x" does not.
        assertTrue(s.a(2, "xllo wx".getBytes(), 1, 5));
        assertFalse(s.a(2, "llo x".getBytes(), 0, 5));
        assertTrue(s.a(4, bytes("o wor"), 0, 5));
        assertFalse(s.a(4, bytes("o wox"), 0, 5));
        // Offset 8 plus 4 runs past the end, which gives false rather than an exception.
        assertFalse(s.a(8, bytes("rld!"), 0, 4));

        z head = new z(buffer("he", "llo", " wor", "ld"), 7);
        assertEquals("hello w", head.b());
        f_2 out = new f_2();
        bytes(">").a(out);
        head.a(out);
        s.a(out);
        // One, seven and eleven bytes, written in call order, make 19.
        assertEquals(19, out.c);
        assertEquals(">hello whello world", new z(out, 19).b());
    }
}
