/*
 * Result holder with public success and consumed flags, both false when constructed.
 */
package com.norvefen.aedmanage.data.event;

/**
 * 设置结果事件
 */
public class SettingResultEvent {
    // 成功或失败
    public boolean success;
    // 消息是否已经处理
    public boolean consumed;

    public SettingResultEvent() {
        success = false;
        consumed = false;
    }
}
