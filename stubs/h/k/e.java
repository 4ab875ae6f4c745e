// Stand-in for the data binding runtime's DataBindingUtil (not served), under its obfuscated name.
package h.k;

public class e {
    public static d b = null;
}
