/*
 * Request to switch sharing of an AED on or off, with an address that the constructor passes
 * through EncryptUtil.encryptAES.
 */
package com.norvefen.aedmanage.data.model.remote.request;

import com.norvefen.base.util.EncryptUtil;

public class ShareAedBody {
    public String aedNum; //AED机器编码
    public boolean toShare;//是否共享 true 是 false 否
    public String address;

    /**
     * encryptAES is applied to the address whatever the value of toShare, and with no empty check
     * such as ProblemReportBody uses.
     */
    public ShareAedBody(String aedNum, boolean toShare, String address) {
        this.aedNum = aedNum;
        this.toShare = toShare;
        this.address = EncryptUtil.encryptAES(address);
    }

    @Override
    public String toString() {
        return "ShareAedBody{" +
                "aedNum='" + aedNum + '\'' +
                ", toShare=" + toShare +
                ", address='" + address + '\'' +
                '}';
    }
}
