package com.norvefen.base.pager;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of rows, pages counted from 1, with the total row count.
 */
public class PagedData<T> {
    public int pageIndex = 1;
    public int total;
    public List<T> list = new ArrayList<>();
}
