// Stand-in for the data binding library's R (not served): its id for the binding tag on a root view.
package h.k.g;

public final class a {
    public static final int dataBinding = tech.telbebex.livechat.app.R.id.dataBinding;
}
