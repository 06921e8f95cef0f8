// Stand-in for Gson's TypeToken (obfuscated e.a.a.c.a_2, the Bmob copy): the type argument of the subclass.
package e.a.a.c;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class a_2<T> {
    public Type ap() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
