/*
 * Plain record of one category entry; categoryIndex is a boxed Integer, so it can be null, while
 * select defaults to false.
 */
package com.norvefen.aedmanage.data.model.remote.response;

public class CategoryBean {
    public String uid;
    public String modelCode;
    public String categoryType;
    public String categoryValue;
    public String categoryLanguage;
    public Integer categoryIndex;
    public boolean select;
}
