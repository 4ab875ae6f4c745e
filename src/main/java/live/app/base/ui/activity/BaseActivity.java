/*
 * An activity base whose content is a plain FrameLayout created in onCreate. Once it is set, the
 * empty onBeautyInit hook runs for subclasses to fill in.
 */
package live.app.base.ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;

public class BaseActivity extends ComponentActivity {

    protected FrameLayout content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = new FrameLayout(this);
        setContentView(content);
        onBeautyInit();
    }

    public void onBeautyInit() {
    }
}
