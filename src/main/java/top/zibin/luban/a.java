/*
 * Input source for one image file plus its index; getPath reports the file's absolute path, and
 * openInternal opens that same path through the shared ArrayPoolProvide instance.
 */
package top.zibin.luban;

import java.io.File;
import java.io.InputStream;

import top.zibin.luban.io.ArrayPoolProvide;

public final class a extends InputStreamAdapter {
    public final File a;
    public final int b;

    public a(int index, File file) {
        this.a = file;
        this.b = index;
    }

    @Override
    public String getPath() {
        return a.getAbsolutePath();
    }

    @Override
    public InputStream openInternal() {
        return ArrayPoolProvide.getInstance().openInputStream(a.getAbsolutePath());
    }

    @Override
    public int getIndex() {
        return b;
    }
}
