/*
 * Holds the container, error text and WebView of the web page layout, taken from the views array
 * that mapBindings fills.
 */
package app.chat.client.core.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import live.app.base.ui.databinding.RootBindingImpl;

public abstract class ActivityWebviewBinding extends RootBindingImpl {
    public final FrameLayout container;
    public final TextView tvError;
    public final WebView webview;

    public ActivityWebviewBinding(Object bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        // Indexes 1 to 3 must match those ActivityWebViewBindingImpl assigns in VIEWS_WITH_IDS, or
        // the casts fail or pick the wrong view.
        this.container = (FrameLayout) views[1];
        this.tvError = (TextView) views[2];
        this.webview = (WebView) views[3];
    }
}
