/*
 * Contract for activities that expose their toolbar and let callers set the title shown at the
 * top.
 */
package com.norvefen.androidbase.view.inter;

import androidx.appcompat.widget.Toolbar;

public interface InterToolbarActivity {
    Toolbar getToolbar();

    void setTopTitle(String title);
}
