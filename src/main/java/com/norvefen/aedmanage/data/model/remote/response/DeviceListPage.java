/*
 * Paging counters for a device list result; all are ints, so any value that is never set reads as
 * 0.
 */
package com.norvefen.aedmanage.data.model.remote.response;

public class DeviceListPage {

    public int totalItemCount;

    public int pageSize;

    public int totalPageCount;

    public int startRecordIndex;

    public int endRecordIndex;

    public int currentPageIndex;

    public int nextRecordIndex;

}
