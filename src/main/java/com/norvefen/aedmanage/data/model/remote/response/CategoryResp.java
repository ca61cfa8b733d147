/*
 * Wraps a list of CategoryBean entries; the list stays null unless assigned.
 */
package com.norvefen.aedmanage.data.model.remote.response;

import java.util.List;

public class CategoryResp {

    public List<CategoryBean> list;
}
