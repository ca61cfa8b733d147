/*
 * Builds the single shared ObjectBox store for the app's local models. If the database file is
 * corrupt, it rebuilds from the previously committed snapshot. init must run before get, which
 * otherwise returns null.
 */
package com.norvefen.aedmanage.data.source.local;

import android.content.Context;

import com.norvefen.aedmanage.data.model.local.MyObjectBox;
import com.norvefen.aedmanage.util.Logger;

import io.objectbox.BoxStore;
import io.objectbox.BoxStoreBuilder;
import io.objectbox.exception.FileCorruptException;

/**
 * 数据库处理类
 * 初始化数据库
 */
public class ObjectBox {
    public static BoxStore boxStore;

    public static BoxStore get() {
        return boxStore;
    }

    public static void init(Context context) {
        BoxStoreBuilder boxStoreBuilder = MyObjectBox.builder()
                .androidContext(context.getApplicationContext());

        try {
            //尝试初始化
            boxStore = boxStoreBuilder.build();
        } catch (FileCorruptException e) {
            Logger.w("ObjectBox", "File corrupt, trying previous data snapshot...", e);
            //使用上次提交的版本初始化
            boxStoreBuilder.usePreviousCommit();
            // This second build is not inside a try, so a further failure propagates out of init.
            boxStore = boxStoreBuilder.build();
        }

    }
}
