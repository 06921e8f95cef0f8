// Stand-in for the Bmob SDK's upload ProgressCallback.
package cn.bmob.v3.datatype.upload;

public interface ProgressCallback {
    void onProgress(long written, long total);
}
