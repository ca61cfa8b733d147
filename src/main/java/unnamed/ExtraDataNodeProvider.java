/*
 * Bridges a framework accessibility callback to a compat provider. When extra data is requested
 * for a virtual view, the framework AccessibilityNodeInfo is wrapped as
 * AccessibilityNodeInfoCompat and passed, with the key and arguments unchanged, to the inherited
 * providerCompat.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

public final class ExtraDataNodeProvider extends NodeProviderAdapter {
   public ExtraDataNodeProvider(AccessibilityNodeProviderCompat providerCompat) {
      super(providerCompat);
   }

   @Override
   public void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
      this.providerCompat.addExtraDataToAccessibilityNodeInfo(virtualViewId, AccessibilityNodeInfoCompat.wrap(info), extraDataKey, arguments);
   }
}
