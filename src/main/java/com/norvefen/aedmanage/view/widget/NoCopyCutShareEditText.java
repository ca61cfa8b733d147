/*
 * Edit text that blocks copy, cut and share from the text context menu and installs
 * NoActionModeCallback for text selection.
 */
package com.norvefen.aedmanage.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.NoActionModeCallback;

public class NoCopyCutShareEditText extends androidx.appcompat.widget.AppCompatEditText {

    public NoCopyCutShareEditText(Context context) {
        this(context, null);
    }

    public NoCopyCutShareEditText(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public NoCopyCutShareEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setCustomSelectionActionModeCallback(new NoActionModeCallback());
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        //复制、剪切、分享
        if (id == android.R.id.copy || id == android.R.id.cut || id == android.R.id.shareText) {
            return false;
        }
        return super.onTextContextMenuItem(id);
    }
}
