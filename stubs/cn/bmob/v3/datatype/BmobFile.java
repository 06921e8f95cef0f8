// Stand-in for the Bmob SDK's BmobFile: a local file and, once uploaded, its name, group and URL.
package cn.bmob.v3.datatype;

import java.io.File;

public class BmobFile {
    private final File file;
    public String filename;
    public String group;
    public String url;

    public BmobFile(File file) {
        this.file = file;
    }

    public File getLocalFile() {
        return file;
    }

    public void obtain(String filename, String group, String url) {
        this.filename = filename;
        this.group = group;
        this.url = url;
    }
}
