/*
 * The concrete binding for the web page layout. It maps the container, error text and WebView ids
 * to slots 1 to 3, and mapBindings fills a four-entry array that ActivityWebviewBinding reads by
 * those indexes.
 */
package live.app.base.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.chat.client.core.databinding.ActivityWebviewBinding;
import tech.telbebex.livechat.app.R;

public class ActivityWebViewBindingImpl extends ActivityWebviewBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.container, 1);
        VIEWS_WITH_IDS.put(R.id.tvError, 2);
        VIEWS_WITH_IDS.put(R.id.webview, 3);
    }

    public ActivityWebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
    }
}
