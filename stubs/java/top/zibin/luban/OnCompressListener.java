/*
 * Stand-in for top.zibin.luban.OnCompressListener of an outside image compression library that no
 * registry serves: told, on the main thread, of each file that Luban.launch() compresses.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
