/* Stand-in for the MNMLKitScanner library (not served): the result callback of MNScanManager.startScan. */
package com.maning.mlkitscanner.scan.callback.act;

import android.content.Intent;

public interface MNScanCallback {
    void onActivityResult(int resultCode, Intent data);
}
