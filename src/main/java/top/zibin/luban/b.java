/*
 * Input source for an image given as a path string plus an index; the path is reported unchanged
 * and opened through the shared ArrayPoolProvide instance.
 */
package top.zibin.luban;

import java.io.InputStream;

import top.zibin.luban.io.ArrayPoolProvide;

public final class b extends InputStreamAdapter {
    public final String a;
    public final int b;

    public b(String path, int index) {
        this.a = path;
        this.b = index;
    }

    @Override
    public String getPath() {
        return a;
    }

    @Override
    public InputStream openInternal() {
        return ArrayPoolProvide.getInstance().openInputStream(a);
    }

    @Override
    public int getIndex() {
        return b;
    }
}
