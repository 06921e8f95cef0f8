// Stand-in for Gson's LinkedTreeMap (obfuscated e.a.a.b.l, the Bmob copy): an ordered map with node lookup.
package e.a.a.b;

import java.util.LinkedHashMap;

public class l<K, V> extends LinkedHashMap<K, V> {
    public b_2<K, V> a(Object key) {
        return containsKey(key) ? new b_2<>(get(key)) : null;
    }

    public static final class b_2<K, V> {
        public final V g;

        b_2(V value) {
            g = value;
        }
    }
}
