/*
 * Four layouts share this binding type, told apart by $r8$classId. Id 0 is view_game_card, built
 * by inflate, and ids 1 to 3 have constructors storing a CardView, RelativeLayout or LinearLayout
 * root. Most view fields are typed Object because each constructor puts a different class into
 * them; btnPlay, for example, is a Button for ids 0 and 3, a TextView for id 1 and a
 * RelativeLayout for id 2. Only tvDetails and tvTitleText are TextView for all four ids. getRoot
 * casts rootView back according to the id.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBindings;

import ua.drabetor.app.R;

public final class ViewGameCardBinding implements ViewBinding {
  // Selects which layout this shared binding class represents.
  public final int $r8$classId;

  public final Object rootView;

  public final TextView tvDetails;

  public final Object btnPlay;

  public final Object imageView2;

  public final Object imageView4;

  public final TextView tvTitleText;

  public final Object ivClose;

  public final Object ivMain;

  /**
   * Id 0 constructor, used by inflate below.
   */
  public ViewGameCardBinding(ConstraintLayout rootView, Button btnPlay,
      ImageView imageView2, ImageView imageView4, ImageView ivClose,
      ImageView ivMain, TextView tvDetails, TextView tvTitleText) {
    $r8$classId = 0;
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.imageView2 = imageView2;
    this.imageView4 = imageView4;
    this.ivClose = ivClose;
    this.ivMain = ivMain;
    this.tvDetails = tvDetails;
    this.tvTitleText = tvTitleText;
  }

  /**
   * Unlike the bindings that delegate to a bind method, this inflate performs the lookups itself,
   * searching under the new root rather than under parent.
   */
  public static ViewGameCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout's own top view, so the searches below start
    // there; addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_game_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Ids are checked as btnPlay, imageView2, imageView4, ivClose, ivMain, tvDetails, tvTitleText,
    // and the first absent one is named in the exception.
    missingId: {
      id = R.id.btnPlay;
      Button btnPlay = (Button) ViewBindings.findChildViewById(root, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(root, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(root, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivMain;
      ImageView ivMain = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvTitleText;
      TextView tvTitleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvTitleText == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout top element, matching getRoot's case 0.
      return new ViewGameCardBinding((ConstraintLayout) root, btnPlay, imageView2, imageView4,
          ivClose, ivMain, tvDetails, tvTitleText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    // Ids outside 0 to 2 fall to the LinearLayout cast, which matches the id 3 constructor's root.
    switch ($r8$classId) {
      case 0:
        return (ConstraintLayout) rootView;
      case 1:
        return (CardView) rootView;
      case 2:
        return (RelativeLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  /**
   * For id 2, imageView2 is the only ImageView: btnPlay and imageView4 hold RelativeLayouts, and
   * ivClose and ivMain hold TextViews.
   */
  public ViewGameCardBinding(RelativeLayout rootView, ImageView imageView2,
      RelativeLayout btnPlay, RelativeLayout imageView4, TextView tvDetails,
      TextView tvTitleText, TextView ivClose, TextView ivMain) {
    $r8$classId = 2;
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.btnPlay = btnPlay;
    this.imageView4 = imageView4;
    this.tvDetails = tvDetails;
    this.tvTitleText = tvTitleText;
    this.ivClose = ivClose;
    this.ivMain = ivMain;
  }

  /**
   * For id 1, ivMain holds a LinearLayout and imageView4 a TextView, not images.
   */
  public ViewGameCardBinding(CardView rootView, TextView tvDetails, TextView tvTitleText,
      TextView btnPlay, ImageView imageView2, TextView imageView4, TextView ivClose,
      LinearLayout ivMain) {
    $r8$classId = 1;
    this.rootView = rootView;
    this.tvDetails = tvDetails;
    this.tvTitleText = tvTitleText;
    this.btnPlay = btnPlay;
    this.imageView2 = imageView2;
    this.imageView4 = imageView4;
    this.ivClose = ivClose;
    this.ivMain = ivMain;
  }

  /**
   * For id 3, imageView4 holds a LottieAnimationView and imageView2 a LinearLayout.
   */
  public ViewGameCardBinding(LinearLayout rootView, TextView tvDetails, Button btnPlay,
      LinearLayout imageView2, LottieAnimationView imageView4, TextView tvTitleText,
      TextView ivClose, TextView ivMain) {
    $r8$classId = 3;
    this.rootView = rootView;
    this.tvDetails = tvDetails;
    this.btnPlay = btnPlay;
    this.imageView2 = imageView2;
    this.imageView4 = imageView4;
    this.tvTitleText = tvTitleText;
    this.ivClose = ivClose;
    this.ivMain = ivMain;
  }
}
