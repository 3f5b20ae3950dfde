package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import ua.drabetor.app.ui.views.ProfileDetailsView;

/**
 * One binding class serves several layouts. Every field is typed Object, and classId records which
 * constructor ran so later casts match the real view types.
 */
public final class ViewProfileHeaderBinding implements ViewBinding {
  public final Object rootView;

  public final Object imgLogoPk;

  public final Object imgLogoSd;

  public final Object rlPkContainer;

  public final Object rlSdContainer;

  public final Object profileDetailViewPk;

  public final Object progressPk;

  public final Object profileDetailViewSd;

  public final Object progressSd;

  public final Object txtGoToPk;

  public final Object txtGoToSd;

  /**
   * 0, 1 or 2, set once per constructor. Field meaning depends on it, so each one has to be cast
   * according to this value.
   */
  public final int classId;

  public ViewProfileHeaderBinding(RelativeLayout rootView, ImageView imgLogoPk,
      ImageView imgLogoSd, ProfileDetailsView profileDetailViewPk,
      ProfileDetailsView profileDetailViewSd, LottieAnimationView progressPk,
      LottieAnimationView progressSd, RelativeLayout rlPkContainer, RelativeLayout rlSdContainer,
      TextView txtGoToPk, TextView txtGoToSd) {
    this.classId = 0;
    this.rootView = rootView;
    this.imgLogoPk = imgLogoPk;
    this.imgLogoSd = imgLogoSd;
    this.profileDetailViewPk = profileDetailViewPk;
    this.profileDetailViewSd = profileDetailViewSd;
    this.progressPk = progressPk;
    this.progressSd = progressSd;
    this.rlPkContainer = rlPkContainer;
    this.rlSdContainer = rlSdContainer;
    this.txtGoToPk = txtGoToPk;
    this.txtGoToSd = txtGoToSd;
  }

  /**
   * classId 2. Despite the names, the pk/sd fields hold buttons, constraint layouts and material
   * text views here, and the argument order differs from the other constructors.
   */
  public ViewProfileHeaderBinding(RelativeLayout rootView, Button rlPkContainer,
      ConstraintLayout rlSdContainer, ConstraintLayout imgLogoPk, View imgLogoSd,
      Button profileDetailViewPk, MaterialTextView profileDetailViewSd, MaterialTextView progressPk,
      MaterialTextView progressSd, MaterialTextView txtGoToPk, MaterialTextView txtGoToSd) {
    this.classId = 2;
    this.rootView = rootView;
    this.rlPkContainer = rlPkContainer;
    this.rlSdContainer = rlSdContainer;
    this.imgLogoPk = imgLogoPk;
    this.imgLogoSd = imgLogoSd;
    this.profileDetailViewPk = profileDetailViewPk;
    this.profileDetailViewSd = profileDetailViewSd;
    this.progressPk = progressPk;
    this.progressSd = progressSd;
    this.txtGoToPk = txtGoToPk;
    this.txtGoToSd = txtGoToSd;
  }

  /**
   * classId 1 is the only variant whose root is a CardView. getRoot relies on that.
   */
  public ViewProfileHeaderBinding(CardView rootView, ImageView imgLogoPk, ImageView imgLogoSd,
      ImageView rlPkContainer, ImageView rlSdContainer, View profileDetailViewPk,
      TextView txtGoToPk, TextView txtGoToSd, TextView profileDetailViewSd, TextView progressPk,
      TextView progressSd) {
    this.classId = 1;
    this.rootView = rootView;
    this.imgLogoPk = imgLogoPk;
    this.imgLogoSd = imgLogoSd;
    this.rlPkContainer = rlPkContainer;
    this.rlSdContainer = rlSdContainer;
    this.profileDetailViewPk = profileDetailViewPk;
    this.txtGoToPk = txtGoToPk;
    this.txtGoToSd = txtGoToSd;
    this.profileDetailViewSd = profileDetailViewSd;
    this.progressPk = progressPk;
    this.progressSd = progressSd;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Case 2 falls into default, so any new classId with a non-RelativeLayout root needs its own
    // case or the cast throws ClassCastException.
    switch (classId) {
      case 0:
      return (RelativeLayout) rootView;
      case 1:
      return (CardView) rootView;
      default:
      return (RelativeLayout) rootView;
    }
  }
}
