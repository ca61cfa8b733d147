/*
 * Holds a device search result that may arrive flat or nested one level down in data. The resolve
 * methods check the top level first, then data, so callers can read either shape the same way.
 */
package com.norvefen.aedmanage.data.model.remote.response;

import java.util.ArrayList;
import java.util.List;

public class DeviceListSearchResp {

    public String code;

    public String msg;

    public List<DeviceListItem> list;

    public DeviceListPage page;

    public Boolean success;

    public Object selected;

    public DeviceListSearchResp data;

    /**
     * An explicit success flag decides the result; without one the answer is always true, because
     * resolveList never returns null.
     */
    public boolean isOk() {
        if (success != null) {
            return success ;
        }
        List<DeviceListItem> items = resolveList();
        return items != null;
    }

    /**
     * Returns the top-level list, else data's list, else a new empty list, so callers never get
     * null here.
     */
    public List<DeviceListItem> resolveList() {
        if (list != null) {
            return list;
        }
        if (data != null && data.list != null) {
            return data.list;
        }
        return new ArrayList<>();
    }

    /**
     * Unlike resolveList, this can return null: when neither level holds a page, or when data
     * exists but its page is null.
     */
    public DeviceListPage resolvePage() {
        if (page != null) {
            return page;
        }
        if (data != null) {
            return data.page;
        }
        return null;
    }

}
