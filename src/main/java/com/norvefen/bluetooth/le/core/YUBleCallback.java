package com.norvefen.bluetooth.le.core;

/** Base type of the device callbacks a YUBleManager hands its parsed data to. */
public interface YUBleCallback {
}
