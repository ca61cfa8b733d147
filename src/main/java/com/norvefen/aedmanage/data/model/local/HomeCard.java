/*
 * Data for one card on a home menu: an int icon, a label, a status text, a showTip number, and a
 * cardType taken from the MENU_TYPE constants that tells cards apart. Codes 1 to 12 cover device
 * settings and codes 20 to 26 cover the SOS set, with nothing assigned to 13 through 19.
 */
package com.norvefen.aedmanage.data.model.local;

public class HomeCard {

    public static final int MENU_TYPE_NET = 1;
    public static final int MENU_TYPE_LANGUAGE = 2;
    public static final int MENU_TYPE_SOUND = 3;
    public static final int MENU_TYPE_RECORD = 4;
    public static final int MENU_TYPE_LIGHT = 5;
    public static final int MENU_TYP_SHARE_AED = 6;
    public static final int MENU_TYPE_UPGRADE = 7;
    public static final int MENU_TYPE_TIMEZONE = 8;
    public static final int MENU_TYPE_SELF_CHECK = 9;
    public static final int MENU_TYPE_QA = 10;
    public static final int MENU_TYPE_OTA = 11;
    public static final int MENU_TYPE_VITAL_SIGNS = 12;
    public static final int MENU_TYPE_SOS_LOCATION = 20;
    public static final int MENU_TYPE_SOS_MEDIC = 21;
    public static final int MENU_TYPE_SOS_CONTACT = 22;
    public static final int MENU_TYPE_SOS_LANGUAGE = 23;
    public static final int MENU_TYPE_SOS_UPGRADE = 24;
    public static final int MENU_TYPE_SOS_NETWORK = 25;
    public static final int MENU_TYPE_SOS_CONNECT_AED = 26;


    public int icon;
    public String menu;
    public String status;
    public int showTip;
    public int cardType;

    public HomeCard(int icon, String menu, String status, int cardType, int showTip) {
        this.icon = icon;
        this.menu = menu;
        this.status = status;
        this.cardType = cardType;
        this.showTip = showTip;
    }

    /**
     * Leaves showTip at its default of 0. SelfCheckCard is built through this form.
     */
    public HomeCard(int icon, String menu, String status, int cardType) {
        this.icon = icon;
        this.menu = menu;
        this.status = status;
        this.cardType = cardType;
    }

}
