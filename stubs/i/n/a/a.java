// Stand-in for the album picker's result action (not served), under its obfuscated name.
package i.n.a;

public interface a<T> {
    void a(T result);
}
