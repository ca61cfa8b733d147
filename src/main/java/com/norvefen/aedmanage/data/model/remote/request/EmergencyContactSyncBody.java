/*
 * Request body pairing a device number with a list of contacts; the list starts empty so callers
 * can append ContactDto entries without a null check.
 */
package com.norvefen.aedmanage.data.model.remote.request;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class EmergencyContactSyncBody {

    @JSONField(name = "DeviceNum")
    public String DeviceNum;

    @JSONField(name = "Dtos")
    public List<ContactDto> Dtos = new ArrayList<>();

    public static class ContactDto {
        @JSONField(name = "PhoneName")
        public String PhoneName;

        @JSONField(name = "PhoneNumber")
        public String PhoneNumber;

        /**
         * A null name or number becomes an empty string, so every entry carries both keys as
         * strings.
         */
        public ContactDto(String name, String number) {
            this.PhoneName = name == null ? "" : name;
            this.PhoneNumber = number == null ? "" : number;
        }
    }
}
