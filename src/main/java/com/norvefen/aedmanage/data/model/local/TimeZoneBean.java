/*
 * Serializable holder for one time zone entry, with names in Chinese, English and German and a
 * selection flag.
 */
package com.norvefen.aedmanage.data.model.local;

import java.io.Serializable;

public class TimeZoneBean implements Serializable {

    public String tzName;
    public String tzDetail;
    public String timezone_zh;
    public String timezone_en;
    public String timezone_de;
    public boolean isSelect;

    /**
     * Takes tzDetail before tzName, the reverse of the field order.
     */
    public TimeZoneBean(String tzDetail, String tzName, String timezone_zh, String timezone_en, String timezone_de,
            boolean isSelect) {
        this.tzName = tzName;
        this.tzDetail = tzDetail;
        this.timezone_zh = timezone_zh;
        this.timezone_en = timezone_en;
        this.timezone_de = timezone_de;
        this.isSelect = isSelect;
    }
}
