/*
 * Receives notice that a file download started, finished with a file, or failed.
 */
package app.callback;

import java.io.File;

/**
 * 文件回调：开始、成功、失败
 */
public interface FileDownloadCallback {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
