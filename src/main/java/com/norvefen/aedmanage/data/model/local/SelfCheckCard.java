/*
 * Home card fixed to MENU_TYPE_SELF_CHECK with blank text, adding three check-time strings.
 */
package com.norvefen.aedmanage.data.model.local;

public class SelfCheckCard extends HomeCard {

    public String yearTime;
    public String monthTime;
    public String smallTime;

    public SelfCheckCard() {
        super(0, "", "", MENU_TYPE_SELF_CHECK);
    }
}
