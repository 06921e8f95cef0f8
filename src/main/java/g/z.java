/*
 * Represents a byte sequence spread over the arrays of an f_2 buffer's nodes. g_4 maps a logical
 * position to an array and an offset within it, and b(pos) searches g_4. Reading, equality, range
 * comparison, hashing and copying walk the arrays through that map. The methods that return a
 * String or an i first build a full contiguous copy with j(), so each such call allocates the
 * whole size.
 */
package g;

import java.util.Arrays;

public final class z extends i {
    // Cumulative end offsets of every segment, followed by each segment's start position in its array
    public final transient int[] g_4;
    // Data arrays of the segments
    public final transient byte[][] f;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof i)) {
            return false;
        }
        i other = (i) obj;
        // Only sequences of equal size can match. The loop then passes each array chunk to other.a
        // together with the matching position in other.
        if (other.f() != f()) {
            return false;
        }
        int count = f();
        if (f() - count < 0) {
            return false;
        }
        int segIdx = b(0);
        int position = 0;
        int otherPos = 0;
        while (count > 0) {
            int segmentStart;
            if (segIdx == 0) {
                segmentStart = 0;
            } else {
                segmentStart = this.g_4[segIdx - 1];
            }
            int endPos = this.g_4[segIdx];
            // A chunk is the rest of the current array, capped by the bytes still to compare. With
            // ends [3, 8] and position 3, array 1 offers 8 - 3 = 5 bytes.
            int segmentCount = Math.min(count, segmentStart + (endPos - segmentStart) - position);
            byte[][] segments = this.f;
            int segPos = this.g_4[segments.length + segIdx] + (position - segmentStart);
            if (!other.a(otherPos, segments[segIdx], segPos, segmentCount)) {
                return false;
            }
            position += segmentCount;
            otherPos += segmentCount;
            count -= segmentCount;
            segIdx++;
        }
        return true;
    }

    /**
     * Copies every byte through h and wraps the copy in a new i; all the delegating methods below
     * pay for this copy.
     */
    public final i j() {
        return new i(h());
    }

    public z(f_2 buffer, int byteCount) {
        super(null);
        E.a(buffer.c, 0L, byteCount);
        x s = buffer.b;
        int byteCount2 = 0;
        int segmentCount = 0;
        // The first pass follows f links from buffer.b until the node sizes (c - b) cover
        // byteCount. A node with c equal to b would add nothing and is rejected.
        while (byteCount2 < byteCount) {
            if (s.c == s.b) {
                throw new AssertionError("s.limit == s.pos");
            }
            byteCount2 += s.c - s.b;
            segmentCount++;
            s = s.f;
        }
        this.f = new byte[segmentCount][];
        this.g_4 = new int[segmentCount * 2];
        x s2 = buffer.b;
        int index = 0;
        int size = 0;
        // The second pass stores each array, its cumulative end and its start b. The last end is
        // clamped to byteCount: nodes of 4 and 5 bytes with byteCount 6 give ends [4, 6], so only
        // 2 bytes of the second array are used.
        while (size < byteCount) {
            this.f[index] = s2.a;
            size += s2.c - s2.b;
            if (size > byteCount) {
                size = byteCount;
            }
            this.g_4[index] = size;
            this.g_4[this.f.length + index] = s2.b;
            s2.d = true;
            index++;
            s2 = s2.f;
        }
    }

    @Override
    public byte a(int pos) {
        // b picks the array, then pos is rebased into it. With [3, 8, 10, 0], pos 5 falls in array
        // 1 at index 5 - 3 + 0 = 2.
        E.a(this.g_4[this.f.length - 1], pos, 1L);
        int segment = b(pos);
        int segmentOffset = segment == 0 ? 0 : this.g_4[segment - 1];
        int[] directory = this.g_4;
        byte[][] segments = this.f;
        return segments[segment][(pos - segmentOffset) + directory[segments.length + segment]];
    }

    @Override
    public i a(int beginIndex, int endIndex) {
        return j().a(beginIndex, endIndex);
    }

    @Override
    public String a() {
        return j().a();
    }

    @Override
    public void a(f_2 buffer) {
        // Appends one new x per array, spanning from its recorded start to start plus its byte
        // count. When the buffer is empty, the first node is linked to itself through both g_4 and
        // f.
        int s = 0;
        int length = this.f.length;
        int segment = 0;
        while (segment < length) {
            int pos = this.g_4[length + segment];
            int limit = this.g_4[segment];
            x segment2 = new x(this.f[segment], pos, (limit - s) + pos, true, false);
            x segment3 = buffer.b;
            if (segment3 == null) {
                segment2.g_4 = segment2;
                segment2.f = segment2;
                buffer.b = segment2;
            } else {
                segment3.g_4.a(segment2);
            }
            segment++;
            s = limit;
        }
        buffer.c += s;
    }

    @Override
    public boolean a(int offset, i other, int otherOffset, int byteCount) {
        int segmentStart;
        // Rejects a negative offset or a range that runs past the end. A byteCount of 0 with a
        // valid offset returns true without comparing anything.
        if (offset < 0 || offset > f() - byteCount) {
            return false;
        }
        int segment = b(offset);
        while (byteCount > 0) {
            if (segment == 0) {
                segmentStart = 0;
            } else {
                segmentStart = this.g_4[segment - 1];
            }
            int endPos = this.g_4[segment];
            int size = Math.min(byteCount, segmentStart + (endPos - segmentStart) - offset);
            byte[][] segments = this.f;
            int segmentOffset = this.g_4[segments.length + segment] + (offset - segmentStart);
            if (!other.a(otherOffset, segments[segment], segmentOffset, size)) {
                return false;
            }
            offset += size;
            otherOffset += size;
            byteCount -= size;
            segment++;
        }
        return true;
    }

    @Override
    public boolean a(int offset, byte[] other, int otherOffset, int byteCount) {
        int segmentStart;
        if (offset < 0 || offset > f() - byteCount || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }
        int segment = b(offset);
        while (byteCount > 0) {
            if (segment == 0) {
                segmentStart = 0;
            } else {
                segmentStart = this.g_4[segment - 1];
            }
            int endPos = this.g_4[segment];
            int size = Math.min(byteCount, segmentStart + (endPos - segmentStart) - offset);
            byte[][] segments = this.f;
            int segmentOffset = this.g_4[segments.length + segment] + (offset - segmentStart);
            if (!E.a(segments[segment], segmentOffset, other, otherOffset, size)) {
                return false;
            }
            offset += size;
            otherOffset += size;
            byteCount -= size;
            segment++;
        }
        return true;
    }

    public final int b(int pos) {
        // Searches for pos + 1 so that a position equal to an end lands in the next array. With
        // ends [3, 8], pos 2 finds 3 at index 0. Pos 3 misses, and index ^ -1 turns the result -2
        // into 1.
        int index = Arrays.binarySearch(this.g_4, 0, this.f.length, pos + 1);
        return index >= 0 ? index : index ^ -1;
    }

    @Override
    public String b() {
        return j().b();
    }

    @Override
    public i c() {
        return j().c();
    }

    @Override
    public i d() {
        return j().d();
    }

    @Override
    public i e() {
        return j().e();
    }

    @Override
    public int f() {
        return this.g_4[this.f.length - 1];
    }

    @Override
    public i g() {
        return j().g();
    }

    @Override
    public byte[] h() {
        byte[] result = new byte[this.g_4[this.f.length - 1]];
        int offset = 0;
        int length = this.f.length;
        for (int segment = 0; segment < length; segment++) {
            int pos = this.g_4[length + segment];
            int limit = this.g_4[segment];
            System.arraycopy(this.f[segment], pos, result, offset, limit - offset);
            offset = limit;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // d caches the hash, and 0 means not yet computed, so a sequence whose real hash is 0 is
        // rehashed on every call.
        int result = this.d;
        if (result != 0) {
            return result;
        }
        // Applies 31 * h + b over all bytes in order, starting from 1, which matches
        // Arrays.hashCode of the contiguous bytes. For {1, 2}: 31 + 1 = 32, then 32 * 31 + 2 =
        // 994.
        int result2 = 1;
        int length = this.f.length;
        int s = 0;
        int segment = 0;
        while (segment < length) {
            byte[] data = this.f[segment];
            int pos = this.g_4[length + segment];
            int limit = this.g_4[segment];
            int limit2 = (limit - s) + pos;
            segment++;
            for (int index = pos; index < limit2; index++) {
                result2 = (result2 * 31) + data[index];
            }
            s = limit;
        }
        this.d = result2;
        return result2;
    }

    @Override
    public String i() {
        return j().i();
    }

    @Override
    public String toString() {
        return j().toString();
    }
}
