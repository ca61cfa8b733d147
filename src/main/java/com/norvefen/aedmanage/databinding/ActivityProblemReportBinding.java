/*
 * Binds the problem report layout to typed fields for its thirteen required children, which
 * include a Space, a Guideline, a PhotoView and a RecyclerView alongside the text inputs and
 * labels. Both inflate overloads build the tree from R.layout.activity_problem_report and delegate
 * to bind. bind looks up each id in sequence and either constructs the instance with every
 * reference or passes the first missing id's resource name to ExceptionThrower.raise.
 */
package com.norvefen.aedmanage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.norvefen.aedmanage.R;
import com.norvefen.aedmanage.view.widget.NoCopyCutShareEditText;

import unnamed.ExceptionThrower;

public final class ActivityProblemReportBinding implements ViewBinding {
  /**
   * bind casts the received root to FrameLayout, so the layout's root element must be a
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * btnSpace and line are layout helpers rather than interactive views, yet bind still requires
   * them. Removing either from the layout makes bind fail.
   */
  @NonNull
  public final Space btnSpace;

  @NonNull
  public final NoCopyCutShareEditText etEmail;

  @NonNull
  public final NoCopyCutShareEditText etPhone;

  @NonNull
  public final NoCopyCutShareEditText etProblem;

  @NonNull
  public final Guideline line;

  @NonNull
  public final LinearLayout llCameraDes;

  @NonNull
  public final LinearLayout llEmailView;

  @NonNull
  public final LinearLayout llMobileView;

  /**
   * Typed as the PhotoView widget, so the view under preview_picture must be a PhotoView or a
   * subclass of it.
   */
  @NonNull
  public final PhotoView previewPicture;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tvSolved;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTextCount;

  /**
   * Copies each argument into its final field unchecked. bind supplies only references it has
   * already checked for null.
   */
  public ActivityProblemReportBinding(@NonNull FrameLayout rootView, @NonNull Space btnSpace,
      @NonNull NoCopyCutShareEditText etEmail, @NonNull NoCopyCutShareEditText etPhone,
      @NonNull NoCopyCutShareEditText etProblem, @NonNull Guideline line,
      @NonNull LinearLayout llCameraDes, @NonNull LinearLayout llEmailView,
      @NonNull LinearLayout llMobileView, @NonNull PhotoView previewPicture,
      @NonNull RecyclerView rvImg, @NonNull TextView tvSolved, @NonNull TextView tvSubmit,
      @NonNull TextView tvTextCount) {
    this.rootView = rootView;
    this.btnSpace = btnSpace;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
    this.etProblem = etProblem;
    this.line = line;
    this.llCameraDes = llCameraDes;
    this.llEmailView = llEmailView;
    this.llMobileView = llMobileView;
    this.previewPicture = previewPicture;
    this.rvImg = rvImg;
    this.tvSolved = tvSolved;
    this.tvSubmit = tvSubmit;
    this.tvTextCount = tvTextCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the inflated root is left detached.
   */
  public static ActivityProblemReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityProblemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, while parent still provides
    // LayoutParams for the root. The explicit addView below performs any attaching, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_problem_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityProblemReportBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a single failure path serve all thirteen lookups. id is set before
    // each search, so after a break it names the first view that was not found. Example: if
    // btn_space is present but et_email is absent, id is R.id.et_email when the block exits.
    missingId: {
      id = R.id.btn_space;
      // Searches the descendants of rootView. A null result ends the block, and a view of another
      // class throws a ClassCastException on assignment.
      Space btnSpace = ViewBindings.findChildViewById(rootView, id);
      if (btnSpace == null) {
        break missingId;
      }

      id = R.id.et_email;
      NoCopyCutShareEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_phone;
      NoCopyCutShareEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_problem;
      NoCopyCutShareEditText etProblem = ViewBindings.findChildViewById(rootView, id);
      if (etProblem == null) {
        break missingId;
      }

      id = R.id.line;
      Guideline line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_camera_des;
      LinearLayout llCameraDes = ViewBindings.findChildViewById(rootView, id);
      if (llCameraDes == null) {
        break missingId;
      }

      id = R.id.ll_email_view;
      LinearLayout llEmailView = ViewBindings.findChildViewById(rootView, id);
      if (llEmailView == null) {
        break missingId;
      }

      id = R.id.ll_mobile_view;
      LinearLayout llMobileView = ViewBindings.findChildViewById(rootView, id);
      if (llMobileView == null) {
        break missingId;
      }

      id = R.id.preview_picture;
      PhotoView previewPicture = ViewBindings.findChildViewById(rootView, id);
      if (previewPicture == null) {
        break missingId;
      }

      id = R.id.rv_img;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.tv_solved;
      TextView tvSolved = ViewBindings.findChildViewById(rootView, id);
      if (tvSolved == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // This id is spelled tvTextCount, unlike the snake_case ids above, so the layout must
      // declare it under exactly that name.
      id = R.id.tvTextCount;
      TextView tvTextCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCount == null) {
        break missingId;
      }

      // Only reached when no lookup returned null.
      return new ActivityProblemReportBinding((FrameLayout) rootView, btnSpace, etEmail, etPhone,
          etProblem, line, llCameraDes, llEmailView, llMobileView, previewPicture, rvImg, tvSolved,
          tvSubmit, tvTextCount);
    }
    // Builds a readable name for the missing id. If the id is unknown to these resources,
    // getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower.raise("Missing required view with ID: ".concat(missingId));
    // Returned only if raise does not throw. Callers of bind and inflate then receive null.
    return null;
  }
}
