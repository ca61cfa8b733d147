/*
 * Listener methods that AedManager.handleData calls, one per decoded reply command, on top of
 * YUBleCallback; setAedParamsResult gets true only when the reply's status byte is zero.
 */
package com.norvefen.bluetooth.le.device.aed;

import com.norvefen.bluetooth.le.core.YUBleCallback;

import java.util.List;

public interface AedCallbacks extends YUBleCallback {
    void aedDeviceVersion(int version);

    void aedHandshakeSuccess();

    void aedHardwareParamsRead(AedHardwareParamData data);

    void aedLanguageParamsRead(byte[] data);

    void aedParamsRead(List<AedParamData> aedParams);

    void setAedParamsResult(boolean result);
}
