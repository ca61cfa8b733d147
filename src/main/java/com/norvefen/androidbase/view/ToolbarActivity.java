/*
 * Activity base that inflates the subclass layout and wires an optional view with id toolbar in as
 * the support action bar, showing the title in a separate text_title view. onCreate sets the
 * content view before setToolbar because the toolbar is looked up by id in that layout. Subclasses
 * shape the toolbar by overriding getLayoutId, getTitleId, getNavigationIcon, showNavigation and
 * translucentStatus. The setTitle overrides write only to titleView and do nothing when no toolbar
 * was found.
 */
package com.norvefen.androidbase.view;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.norvefen.androidbase.R;
import com.norvefen.androidbase.tool.Version;
import com.norvefen.androidbase.view.inter.InterToolbarActivity;

public abstract class ToolbarActivity extends AppBaseActivity implements InterToolbarActivity {
   public Toolbar toolbar;
   public TextView titleView;

   public abstract int getLayoutId();

   @DrawableRes
   public int getNavigationIcon() {
      return R.drawable.ic_arrow_back_24dp;
   }

   public int getStatusBarHeight() {
      int statusBarHeight = 0;
      // Looks up the platform dimension by name. A result of 0 means it was not found, so the
      // method returns 0 instead of reading a missing resource.
      int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
      if (resourceId > 0) {
         statusBarHeight = getResources().getDimensionPixelSize(resourceId);
      }
      return statusBarHeight;
   }

   public int getTitleId() {
      return 0;
   }

   public String getTitleText() {
      int id = getTitleId();
      // An id of 0 means no title, which gives null text instead of calling getString with an
      // invalid id.
      return id == 0 ? null : getString(id);
   }

   @Override
   public Toolbar getToolbar() {
      return toolbar;
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(getLayoutId());
      setToolbar();
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // android.R.id.home is the item id delivered when the navigation icon is tapped, so tapping
      // it acts like the back button.
      if (item.getItemId() == android.R.id.home) {
         onBackPressed();
         return true;
      }

      return super.onOptionsItemSelected(item);
   }

   @Override
   public void setTitle(CharSequence title) {
      if (titleView != null) {
         titleView.setText(title);
      }
   }

   public final void setTitleVisibility(int visibility) {
      if (titleView.getVisibility() != visibility) {
         titleView.setVisibility(visibility);
      }
   }

   public void setToolbar() {
      toolbar = findViewById(R.id.toolbar);
      if (toolbar != null) {
         if (showNavigation()) {
            toolbar.setNavigationIcon(getNavigationIcon());
         }
         // Clearing the built-in title keeps the toolbar from drawing its own title next to
         // text_title.
         toolbar.setTitle("");// 默认toolbar title
         titleView = toolbar.findViewById(R.id.text_title);
         titleView.setText(getTitleText());
         setSupportActionBar(toolbar);// 设置toolbar
         // A translucent status bar would cover the toolbar, so the toolbar's top padding is set
         // to the status bar height. This needs both Version.hasKitKat() and translucentStatus()
         // to be true, and translucentStatus is false unless overridden.
         if (Version.hasKitKat() && translucentStatus()) {
            // 状态栏透明
            setStatusBarTranslucent();
            // 设置内容的paddingTop
            toolbar.setPadding(0, getStatusBarHeight(), 0, 0);
         }
      }
   }

   @Override
   public void setTitle(int titleId) {
      if (titleView != null) {
         titleView.setText(titleId);
      }
   }

   @Override
   public void setTopTitle(String title) {
      setTitle(title);
   }

   public boolean showNavigation() {
      return true;
   }

   public boolean translucentStatus() {
      return false;
   }
}
