// Stand-in for OkHttp's Call interface (obfuscated f.m).
package f;

public interface m {
}
