/*
 * Routes the scan screen's bottom menu actions to a ScanPreviewActivity: close sets result code 2
 * with an empty Intent and calls f(), photo calls getImageFromAlbum, and light either calls e() or
 * sets C and calls openLight on J and E.
 */
package unnamed;

import android.content.Intent;

import com.maning.mlkitscanner.scan.ui.ScanPreviewActivity;
import com.maning.mlkitscanner.scan.view.ScanActionMenuView;

import java.lang.ref.WeakReference;

/**
 * 实现扫码界面底部菜单栏按钮点击事件监听
 */
public final class ScanActionListener implements ScanActionMenuView.OnScanActionMenuListener {

    public final ScanPreviewActivity activity;

    public ScanActionListener(ScanPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        WeakReference reference = ScanPreviewActivity.L;
        Intent intent = new Intent();
        activity.setResult(2, intent);
        activity.f();
    }

    @Override
    public void onPhoto() {
        activity.getImageFromAlbum();
    }

    @Override
    public void onLight() {
        if (activity.C) {
            activity.e();
        } else if (!activity.C) {
            activity.C = true;
            activity.J.openLight();
            activity.E.openLight();
        }
    }
}
