/*
 * Shared flags and integer codes: a region switch fixed to China, region ids, device-category ids,
 * CARD_ codes and ON/OFF values. The CARD_ codes are not contiguous, running 0 to 7 and then 13
 * and 14.
 */
package com.norvefen.aedmanage.util;

public class Constants {

    public static final boolean IS_CHINA = true;

    public final static int CHINA = 2;

    public final static int OVERSEA = 1;

    public final static int DEVICE_CATEGORY_AED = 1;

    public final static int DEVICE_CATEGORY_SOS = 2;

    public final static int CARD_NET = 0;

    public final static int CARD_LANGUAGE = 1;

    public final static int CARD_RECORD = 2;

    public final static int CARD_LIGHT = 3;

    public final static int CARD_VOLUME = 4;

    public final static int CARD_SHARE = 5;

    public final static int CARD_CHECK = 6;

    public final static int CARD_OTA = 7;

    public final static int CARD_VITAL_SIGNS = 13;

    public final static int CARD_TIME_ZONE = 14;

    public final static int ON = 1;

    public final static int OFF = 0;

}
