package com.norvefen.androidbase;

/**
 * The resources of the toolbar screens, held in the app's own resources.
 */
public final class R {
    public static final class drawable {
        public static int ic_arrow_back_24dp = com.norvefen.aedmanage.R.drawable.ic_nav_back_arrow;
    }

    public static final class id {
        public static int toolbar = com.norvefen.aedmanage.R.id.toolbar;
        public static int text_title = com.norvefen.aedmanage.R.id.text_title;
    }
}
