/*
 * Tracks which BLE device the app treats as connected by storing a device number and a category in
 * PreferenceSource, where isConnectedTo uses 2 for SOS and 1 otherwise. It also checks the live
 * link state of AEDController's AedManager. markConnected and clearConnected always write the
 * number and category together. disconnectBeforeSwitch and the prepare methods run a caller's
 * continuation once their preference or link work has been done or handed off.
 */
package com.norvefen.aedmanage.util.ble;

import android.text.TextUtils;

import com.norvefen.aedmanage.data.model.remote.response.DeviceListItem;
import com.norvefen.aedmanage.data.source.local.PreferenceSource;
import com.norvefen.aedmanage.util.Logger;

import unnamed.DisconnectRunnable;

public final class BleSessionHelper {

    /**
     * The continuation runs synchronously on the caller's thread, and a null continuation is
     * ignored.
     */
    public static void runSafely(Runnable next) {
        if (next != null) {
            next.run();
        }
    }

    public static void disconnectBeforeSwitch(Runnable next) {
        AEDController controller = AEDController.getInstance();
        // With no link and no manager, nothing needs disconnecting, so the stored marker is
        // cleared and next runs at once. Otherwise next goes to disconnectThen inside a
        // DisconnectRunnable and does not run here.
        if (!isBleConnected() && controller.getAedManager() == null) {
            clearConnected();
            runSafely(next);
            return;
        }
        Logger.i("BleSessionHelper", "disconnectBeforeSwitch");
        controller.disconnectThen(new DisconnectRunnable(1, next));
    }

    public static boolean isBleConnected() {
        AEDController controller = AEDController.getInstance();
        // A missing manager counts as not connected.
        return controller.getAedManager() != null && controller.getAedManager().isConnected();
    }

    public static boolean isConnectedTo(DeviceListItem item) {
        if (item == null || TextUtils.isEmpty(item.deviceNum)) {
            return false;
        }
        // All three conditions must hold, so a stored match whose link has dropped returns false.
        int currentCategory = item.isSos() ? 2 : 1;
        return TextUtils.equals(PreferenceSource.getBleConnectedDeviceNum(), item.deviceNum)
                && PreferenceSource.getBleConnectedDeviceCategory() == currentCategory
                && isBleConnected();
    }

    /**
     * Unlike isConnectedTo, this method compares only the stored marker and does not check the
     * live link.
     */
    public static boolean isSameBleTarget(String deviceNum, int category) {
        if (TextUtils.isEmpty(deviceNum)) {
            return false;
        }
        return TextUtils.equals(PreferenceSource.getBleConnectedDeviceNum(), deviceNum)
                && PreferenceSource.getBleConnectedDeviceCategory() == category;
    }

    public static void markConnected(String deviceNum, int category) {
        // An empty number is ignored and the previous marker stays in place.
        if (TextUtils.isEmpty(deviceNum)) {
            return;
        }
        PreferenceSource.setBleConnectedDeviceNum(deviceNum);
        PreferenceSource.setBleConnectedDeviceCategory(category);
        Logger.i("BleSessionHelper", "markConnected num=" + deviceNum + " category=" + category);
    }

    public static void clearConnected() {
        PreferenceSource.setBleConnectedDeviceNum("");
        // Category 0 never equals the 1 or 2 used elsewhere, so no stored comparison can match
        // after a clear.
        PreferenceSource.setBleConnectedDeviceCategory(0);
    }

    public static void prepareAedReconnect(String deviceNo, Runnable next) {
        if (TextUtils.isEmpty(deviceNo)) {
            runSafely(next);
            return;
        }
        PreferenceSource.setAEDDeviceNo(deviceNo);
        // The last six characters are kept, so "AED0012345" stores "012345". Numbers of six
        // characters or fewer are stored whole.
        if (deviceNo.length() > 6) {
            PreferenceSource.setAEDDeviceNoEndSix(deviceNo.substring(deviceNo.length() - 6));
        } else {
            PreferenceSource.setAEDDeviceNoEndSix(deviceNo);
        }
        // Category 1 marks the AED side, and prepareSosReconnect sets 2.
        PreferenceSource.setCurrentDeviceCategory(1);
        runSafely(next);
    }

    /** SOS 侧同时保存求助号与设备号。 */
    public static void prepareSosReconnect(String deviceNo, Runnable next) {
        if (TextUtils.isEmpty(deviceNo)) {
            runSafely(next);
            return;
        }
        PreferenceSource.setHelpNum(deviceNo);
        PreferenceSource.setAEDDeviceNo(deviceNo);
        if (deviceNo.length() > 6) {
            PreferenceSource.setAEDDeviceNoEndSix(deviceNo.substring(deviceNo.length() - 6));
        } else {
            PreferenceSource.setAEDDeviceNoEndSix(deviceNo);
        }
        PreferenceSource.setCurrentDeviceCategory(2);
        runSafely(next);
    }
}
