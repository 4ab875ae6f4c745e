// Stand-in for the data binding runtime's component interface (not served), under its obfuscated name.
package h.k;

public interface d {
}
