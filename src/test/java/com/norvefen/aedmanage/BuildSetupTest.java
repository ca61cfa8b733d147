/*
 * Checks that the build wires the app's manifest and resources into Robolectric. Resource ids must
 * map back to their expected entry names, and exactly one launcher activity, StartupActivity, must
 * be declared. A plain Application is configured, so none of the app's own start-up code runs.
 */
package com.norvefen.aedmanage;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The build's Robolectric set-up: the app's manifest and resource apk, with the ids R.java gives. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BuildSetupTest {
  @Test
  public void manifestAndResourcesUseTheHandWrittenIds() {
    Context context = RuntimeEnvironment.getApplication();
    Resources res = context.getResources();
    // getResourceEntryName maps an id back to its name, so an id table out of step with the
    // resources fails here with another name or Resources.NotFoundException.
    assertEquals("app_name", res.getResourceEntryName(R.string.app_name));
    // The style's entry name keeps its dot, while the R field spells it with an underscore.
    assertEquals("Theme.AEDManage", res.getResourceEntryName(R.style.Theme_AEDManage));
    assertEquals("file_paths", res.getResourceEntryName(R.xml.file_paths));
    // setPackage limits the query to this app's own activities.
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
    List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launcher, 0);
    // A second launcher entry, or none, fails this count before the name is checked.
    assertEquals(1, found.size());
    assertEquals("com.norvefen.aedmanage.view.login.StartupActivity", found.get(0).activityInfo.name);
  }
}
