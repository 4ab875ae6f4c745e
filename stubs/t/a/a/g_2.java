// Stand-in for the picker's file helper (not served), under its obfuscated name: the File for a picked path.
package t.a.a;

import android.content.Context;

import java.io.File;

public class g_2 {
    private final Context context;

    private g_2(Context context) {
        this.context = context;
    }

    public static g_2 a(Context context) {
        return new g_2(context);
    }

    public File a(String path) {
        File file = new File(path);
        return file.isAbsolute() ? file : new File(context.getFilesDir(), path);
    }
}
