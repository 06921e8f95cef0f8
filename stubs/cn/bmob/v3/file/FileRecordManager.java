// Stand-in for the Bmob SDK's FileRecordManager: keeps a record (name, length) of each uploaded file.
package cn.bmob.v3.file;

import android.content.Context;

import cn.bmob.v3.listener.InternalListener;
import cn.bmob.v3.util.PrefsStore;

public class FileRecordManager {
    private final PrefsStore store;

    private FileRecordManager(Context context) {
        store = new PrefsStore(context);
    }

    public static FileRecordManager getInstance(Context context) {
        return new FileRecordManager(context);
    }

    public void saveFileRecord(String path, String fileName, long length, InternalListener<Boolean> listener) {
        store.put("file:" + path, fileName + "," + length);
        if (listener != null) listener.internalDone(true, null);
    }
}
