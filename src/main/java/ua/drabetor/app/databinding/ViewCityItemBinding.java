/*
 * Several different layouts share this one binding type. Each constructor records a $r8$classId
 * and stores a root and three child views in Object fields, and what those fields mean depends on
 * that id. The static bind methods look up required child ids under a given root in a fixed order.
 * They stop at the first missing id and throw a NullPointerException naming it; otherwise they
 * call the matching constructor. getRoot switches on $r8$classId to cast rootView back to the root
 * type of that layout, and callers must cast the other fields the same way.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

import ua.drabetor.app.R;

public final class ViewCityItemBinding implements ViewBinding {
  // Selects which layout this shared binding class represents.
  public final int $r8$classId;

  /**
   * The runtime type depends on $r8$classId: FrameLayout for 4, LinearLayout for 5, CardView for
   * 2, ConstraintLayout for 1 and 3, RelativeLayout for 6.
   */
  public final Object rootView;

  /**
   * divider, imgCheck and txtCity hold different view types per constructor. For example, divider
   * is a ViewPager2 for id 1, an AppCompatImageView for id 3 and a TextView for ids 5 and 6, so
   * check $r8$classId before casting.
   */
  public final Object divider;

  public final Object imgCheck;

  public final Object txtCity;

  public ViewCityItemBinding(FrameLayout rootView, FrameLayout divider, View imgCheck,
      TextView txtCity) {
    $r8$classId = 4;
    this.rootView = rootView;
    this.divider = divider;
    this.imgCheck = imgCheck;
    this.txtCity = txtCity;
  }

  /**
   * Builds an id 5 binding from txt_more, txt_pre_title and txt_title. The root must be a
   * LinearLayout, or the cast below throws ClassCastException.
   */
  public static ViewCityItemBinding bind$5(View rootView) {
    int id;
    // The labelled block lets each failed lookup break out with id still holding the missing
    // resource, so the single throw after it can name that resource.
    missingId: {
      id = R.id.txt_more;
      TextView txtMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtMore == null) {
        break missingId;
      }

      id = R.id.txt_pre_title;
      TextView txtPreTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPreTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Through the id 5 constructor, txt_more ends up in txtCity, txt_pre_title in divider and
      // txt_title in imgCheck.
      return new ViewCityItemBinding((LinearLayout) rootView, txtMore, txtPreTitle, txtTitle);
    }
    // getResourceName turns the integer id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    // Id 0 and unlisted ids go through getRoot_2, and ids 1 and 3 go through getRoot_3. For
    // example, an id 6 binding falls to default and is returned as the RelativeLayout its
    // constructor stored.
    switch ($r8$classId) {
      case 0:
        return getRoot_2();
      case 1:
        return getRoot_3();
      case 2:
        return (CardView) rootView;
      case 3:
        return getRoot_3();
      case 4:
        return (FrameLayout) rootView;
      case 5:
        return (LinearLayout) rootView;
      default:
        return getRoot_2();
    }
  }

  public ViewCityItemBinding(LinearLayout rootView, TextView txtCity, TextView divider,
      TextView imgCheck) {
    $r8$classId = 5;
    this.rootView = rootView;
    this.txtCity = txtCity;
    this.divider = divider;
    this.imgCheck = imgCheck;
  }

  /**
   * Both branches cast to RelativeLayout, so this throws ClassCastException unless rootView is
   * one, as it is for id 6.
   */
  public RelativeLayout getRoot_2() {
    switch ($r8$classId) {
      case 0:
        return (RelativeLayout) rootView;
      default:
        return (RelativeLayout) rootView;
    }
  }

  /**
   * Typed root for ids 1 and 3, whose constructors store a ConstraintLayout; both branches cast
   * the same way.
   */
  public ConstraintLayout getRoot_3() {
    switch ($r8$classId) {
      case 1:
        return (ConstraintLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  public ViewCityItemBinding(CardView rootView, CardView divider, ImageView imgCheck,
      TextView txtCity) {
    $r8$classId = 2;
    this.rootView = rootView;
    this.divider = divider;
    this.imgCheck = imgCheck;
    this.txtCity = txtCity;
  }

  public ViewCityItemBinding(ConstraintLayout rootView, ViewPager2 divider, TabLayout imgCheck,
      View txtCity) {
    $r8$classId = 1;
    this.rootView = rootView;
    this.divider = divider;
    this.imgCheck = imgCheck;
    this.txtCity = txtCity;
  }

  /**
   * Parameters arrive as imgCheck, txtCity, divider, the same order bind$6 looks them up.
   */
  public ViewCityItemBinding(RelativeLayout rootView, ImageView imgCheck, TextView txtCity,
      TextView divider) {
    $r8$classId = 6;
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.txtCity = txtCity;
    this.divider = divider;
  }

  public ViewCityItemBinding(ConstraintLayout rootView, AppCompatImageView divider,
      AppCompatImageView imgCheck, MaterialTextView txtCity) {
    $r8$classId = 3;
    this.rootView = rootView;
    this.divider = divider;
    this.imgCheck = imgCheck;
    this.txtCity = txtCity;
  }

  /**
   * Inflates and binds item_credit_card, giving id 3.
   */
  @NonNull
  public static ViewCityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the inflated view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout's own root as the returned view for bind. Attaching
    // then goes through addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds item_credit_card: id 3.
   */
  @NonNull
  public static ViewCityItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order of lookups decides which id is reported when several are absent: divider first, then
      // img_check, then txt_city.
      id = R.id.divider;
      AppCompatImageView divider = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_check;
      AppCompatImageView imgCheck = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.txt_city;
      MaterialTextView txtCity = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, which getRoot_3 casts back for id 3.
      return new ViewCityItemBinding((ConstraintLayout) rootView, divider, imgCheck, txtCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Binds view_promocode_first: id 6.
   */
  @NonNull
  public static ViewCityItemBinding bind$6(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike bind, this checks img_check first and expects divider to be a TextView rather than
      // an image.
      id = R.id.img_check;
      ImageView imgCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.txt_city;
      TextView txtCity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.divider;
      TextView divider = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, which getRoot reaches for id 6 through its default
      // branch.
      return new ViewCityItemBinding((RelativeLayout) rootView, imgCheck, txtCity, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
