/*
 * Input source for an image given as a Uri plus an index, opened through the Context held in the
 * builder.
 */
package top.zibin.luban;

import android.content.Context;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.InputStream;

import top.zibin.luban.io.ArrayPoolProvide;

public final class c extends InputStreamAdapter {
    public final Luban.Builder c;
    public final Uri a;
    public final int b;

    public c(Luban.Builder builder, Uri uri, int index) {
        this.c = builder;
        this.a = uri;
        this.b = index;
    }

    @Override
    public String getPath() {
        // Content URIs report their full string form; other URIs report only their path component.
        return Checker.isContent(a.toString()) ? a.toString() : a.getPath();
    }

    @Override
    public InputStream openInternal() throws FileNotFoundException {
        Context context = this.c.a;
        // The builder's d flag sends the read through ArrayPoolProvide; otherwise the content
        // resolver's own stream is returned directly.
        if (this.c.d) {
            return ArrayPoolProvide.getInstance().openInputStream(context.getContentResolver(), a);
        }
        return context.getContentResolver().openInputStream(a);
    }

    @Override
    public int getIndex() {
        return b;
    }
}
