// Stand-in for the album picker's picked file (not served), under its obfuscated name: a is its path.
package i.n.a;

public class c {
    public final String a;

    public c(String path) {
        this.a = path;
    }
}
