/*
 * One language option: its name, a Chinese and an English translation, an int code
 * language_bluetooth and a selection flag.
 */
package com.norvefen.aedmanage.data.model.local;

public class LanguageBean {
    public int pos;
    public int language_bluetooth;
    public String language;
    public String chinaTranslation;
    public String englishTranslation;
    public boolean isSelect;


    /**
     * pos is not set here, so it stays 0 until assigned.
     */
    public LanguageBean(String language, String chinaTranslation, String englishTranslation, int language_bluetooth, boolean isSelect) {
        this.language = language;
        this.chinaTranslation = chinaTranslation;
        this.englishTranslation = englishTranslation;
        this.language_bluetooth = language_bluetooth;
        this.isSelect = isSelect;
    }
}
