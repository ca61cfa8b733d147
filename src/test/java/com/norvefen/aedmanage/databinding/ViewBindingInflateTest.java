/*
 * Finds every generated binding class in this package by listing its directory on the test
 * classpath, then calls each class's static inflate(LayoutInflater) through reflection, using an
 * inflater themed with the app's theme. A layout that lacks a view id the binding expects, or has
 * it with another type, makes inflate throw, and the test fails naming that binding.
 */
package com.norvefen.aedmanage.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;
import com.norvefen.aedmanage.R;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Every view binding inflates its layout with the app's theme: each id it looks up is there, of the type it casts to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ViewBindingInflateTest {
  @Test
  public void everyBindingInflatesItsLayout() throws Exception {
    String pkg = ViewBindingInflateTest.class.getPackage().getName();
    ClassLoader loader = ViewBindingInflateTest.class.getClassLoader();
    List<String> names = new ArrayList<>();
    for (URL url : Collections.list(loader.getResources(pkg.replace('.', '/')))) {
      // Only directory URLs are listed; a jar URL contributes no names.
      String[] files = "file".equals(url.getProtocol()) ? new File(url.toURI()).list() : null;
      for (String f : files == null ? new String[0] : files) {
        // Drops ".class" (6 characters) and skips nested classes, whose names carry a "$".
        if (f.endsWith("Binding.class") && !f.contains("$")) names.add(f.substring(0, f.length() - 6));
      }
    }
    // Keeps the test from passing when the scan found nothing.
    assertFalse(names.isEmpty());
    // The plain Application set in @Config keeps the app's own application class out; the theme
    // wrapper lets theme attributes in the layouts resolve.
    LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AEDManage));
    for (String name : names) {
      try {
        ViewBinding binding = (ViewBinding) Class.forName(pkg + "." + name, true, loader).getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        assertNotNull(name, binding.getRoot());
      } catch (ReflectiveOperationException e) {
        // Reports the exception thrown inside inflate rather than its reflection wrapper.
        throw new AssertionError(name, e.getCause() != null ? e.getCause() : e);
      }
    }
  }
}
