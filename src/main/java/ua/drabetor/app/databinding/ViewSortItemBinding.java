/*
 * Wraps a small view hierarchy in a binding whose root and two child fields are typed Object.
 * classId records which of eleven constructors, numbered 0 to 10, built it, and so which view
 * classes the fields hold. bind finds img_check and txt_sort_value under a RelativeLayout root and
 * uses the classId 0 constructor. inflate instead inflates layout_body_power_spinner_library,
 * requires a recyclerView child and uses the classId 1 constructor. getRoot dispatches on classId
 * to the typed root getters, and getTxtSortTitle casts imgCheck to TextView.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

import ua.drabetor.app.R;

/**
 * Callers must cast imgCheck and txtSortValue according to classId; for example under classId 4
 * imgCheck is a LottieAnimationView and txtSortValue a RecyclerView, while under classId 0 they
 * are an ImageView and a TextView.
 */
public final class ViewSortItemBinding implements ViewBinding {
  @NonNull
  public final Object rootView;

  @NonNull
  public final Object imgCheck;

  @NonNull
  public final Object txtSortValue;

  public final int classId;

  public ViewSortItemBinding(FrameLayout rootView, FrameLayout imgCheck, RecyclerView txtSortValue) {
    this.classId = 1;
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.txtSortValue = txtSortValue;
  }

  public ViewSortItemBinding(FrameLayout rootView, LottieAnimationView imgCheck,
      RecyclerView txtSortValue) {
    this.classId = 4;
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.txtSortValue = txtSortValue;
  }

  public ViewSortItemBinding(FrameLayout rootView, AppCompatImageView imgCheck,
      AppCompatImageView txtSortValue) {
    this.classId = 8;
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.txtSortValue = txtSortValue;
  }

  public ViewSortItemBinding(LinearLayout rootView, ImageView imgCheck, TextView txtSortValue) {
    this.classId = 3;
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.txtSortValue = txtSortValue;
  }

  public ViewSortItemBinding(LinearLayout rootView, View imgCheck, TextView txtSortValue) {
    this.classId = 7;
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.txtSortValue = txtSortValue;
  }

  public ViewSortItemBinding(LinearLayout rootView, MaterialTextView imgCheck,
      MaterialTextView txtSortValue) {
    this.classId = 6;
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.txtSortValue = txtSortValue;
  }

  public ViewSortItemBinding(LinearLayout rootView, RecyclerView imgCheck, TextView txtSortValue) {
    this.classId = 9;
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.txtSortValue = txtSortValue;
  }

  /**
   * Unlike the other constructors, the first child argument goes to txtSortValue and the second to
   * imgCheck, which getTxtSortTitle reads back.
   */
  public ViewSortItemBinding(LinearLayout rootView, TextView txtSortValue, TextView imgCheck) {
    this.classId = 10;
    this.rootView = rootView;
    this.txtSortValue = txtSortValue;
    this.imgCheck = imgCheck;
  }

  public ViewSortItemBinding(RelativeLayout rootView, ImageView imgCheck, TextView txtSortValue) {
    this.classId = 0;
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.txtSortValue = txtSortValue;
  }

  public ViewSortItemBinding(ConstraintLayout rootView, AppCompatImageView imgCheck,
      MaterialTextView txtSortValue) {
    this.classId = 5;
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.txtSortValue = txtSortValue;
  }

  public ViewSortItemBinding(ConstraintLayout rootView, LottieAnimationView imgCheck,
      MaterialTextView txtSortValue) {
    this.classId = 2;
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.txtSortValue = txtSortValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Maps classIds 1, 4 and 8 to the FrameLayout getter, 2 and 5 to the ConstraintLayout getter,
    // 3, 6, 7, 9 and 10 to the LinearLayout getter, and 0 to a RelativeLayout cast, matching each
    // constructor's root parameter type.
    switch (classId) {
      case 0:
      return (RelativeLayout) rootView;
      case 1:
      return getRootFrameLayout();
      case 2:
      return getRootConstraintLayout();
      case 3:
      return getRootLinearLayout();
      case 4:
      return getRootFrameLayout();
      case 5:
      return getRootConstraintLayout();
      case 6:
      return getRootLinearLayout();
      case 7:
      return getRootLinearLayout();
      case 8:
      return getRootFrameLayout();
      case 9:
      return getRootLinearLayout();
      case 10:
      return getRootLinearLayout();
      default:
      return getRootLinearLayout();
    }
  }

  /**
   * Every branch performs the same cast, so the result is valid only for classIds 1, 4 and 8; for
   * classId 0 the RelativeLayout root makes the cast throw ClassCastException.
   */
  public FrameLayout getRootFrameLayout() {
    switch (classId) {
      case 1:
      return (FrameLayout) rootView;
      case 4:
      return (FrameLayout) rootView;
      case 8:
      return (FrameLayout) rootView;
      default:
      return (FrameLayout) rootView;
    }
  }

  /**
   * Valid only for classIds 2 and 5, whose constructors take a ConstraintLayout root; for any
   * other classId the cast throws.
   */
  public ConstraintLayout getRootConstraintLayout() {
    switch (classId) {
      case 2:
      return (ConstraintLayout) rootView;
      case 5:
      return (ConstraintLayout) rootView;
      default:
      return (ConstraintLayout) rootView;
    }
  }

  /**
   * Valid for classIds 3, 6, 7, 9 and 10; getRoot also reaches this for any classId outside 0 to
   * 10, though no constructor sets one.
   */
  public LinearLayout getRootLinearLayout() {
    switch (classId) {
      case 3:
      return (LinearLayout) rootView;
      case 6:
      return (LinearLayout) rootView;
      case 7:
      return (LinearLayout) rootView;
      case 9:
      return (LinearLayout) rootView;
      case 10:
      return (LinearLayout) rootView;
      default:
      return (LinearLayout) rootView;
    }
  }

  /**
   * The title of the titled date picker (classId 10), which its constructor stores in imgCheck.
   */
  public TextView getTxtSortTitle() {
    // The cast succeeds whenever imgCheck holds a TextView, which includes the MaterialTextView of
    // classId 6, and throws for classIds such as 4 whose imgCheck is an animation view.
    return (TextView) imgCheck;
  }

  @NonNull
  public static ViewSortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent, so layout params from the parent are applied.
    View root = inflater.inflate(R.layout.layout_body_power_spinner_library, parent, false);
    // Asking to attach adds the root to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root must be a FrameLayout; it is stored as both rootView and imgCheck, giving
    // the classId 1 shape.
    FrameLayout layout = (FrameLayout) root;
    // View.findViewById also checks root itself, and a missing recyclerView is reported with the
    // same message format that bind uses.
    RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.recyclerView);
    if (recyclerView == null) {
      String missingId = root.getResources().getResourceName(R.id.recyclerView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewSortItemBinding((FrameLayout) root, layout, recyclerView);
  }

  @NonNull
  public static ViewSortItemBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so the message after a break names the missing view.
    int id;
    missingId: {
      id = R.id.img_check;
      ImageView imgCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.txt_sort_value;
      TextView txtSortValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSortValue == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both children are found, so a root of
      // another class throws ClassCastException here.
      return new ViewSortItemBinding((RelativeLayout) rootView, imgCheck, txtSortValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
