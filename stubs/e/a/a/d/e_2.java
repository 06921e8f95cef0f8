// Stand-in for Gson's JsonToken (obfuscated e.a.a.d.e_2, the Bmob copy).
package e.a.a.d;

public enum e_2 {
    BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING, NUMBER, BOOLEAN, NULL, END_DOCUMENT
}
