/*
 * Binds the purchase_wfp layout, rooted in a ConstraintLayout, holding a Lottie spinner, an error
 * text, an included toolbar and a LollipopFixedWebView. Both inflate overloads end in bind, which
 * finds the four children in order, wraps the toolbar view in ToolbarDefaultBinding, and keeps
 * every found view as a field. A missing child throws a NullPointerException naming its id.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ua.drabetor.app.R;
import ua.drabetor.app.ui.views.LollipopFixedWebView;

public final class ActivityPurchaseWfpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView progressSpinner;

  @NonNull
  public final TextView textError;

  @NonNull
  public final ToolbarDefaultBinding toolbarActionbar;

  @NonNull
  public final LollipopFixedWebView webViewWfp;

  public ActivityPurchaseWfpBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView progressSpinner, @NonNull TextView textError,
      @NonNull ToolbarDefaultBinding toolbarActionbar, @NonNull LollipopFixedWebView webViewWfp) {
    this.rootView = rootView;
    this.progressSpinner = progressSpinner;
    this.textError = textError;
    this.toolbarActionbar = toolbarActionbar;
    this.webViewWfp = webViewWfp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseWfpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseWfpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for resolving the root's layout attributes; attachment happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_purchase_wfp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseWfpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_spinner;
      LottieAnimationView progressSpinner = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView textError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      // The toolbar is looked up as a plain View because it is handed to
      // ToolbarDefaultBinding.bind instead of being cast.
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      ToolbarDefaultBinding binding_toolbarActionbar = ToolbarDefaultBinding.bind(toolbarActionbar);

      id = R.id.web_view_wfp;
      // The web view is checked last, after the toolbar binding is built, so if both the toolbar
      // and the web view are missing the error names toolbar_actionbar.
      LollipopFixedWebView webViewWfp = (LollipopFixedWebView) ViewBindings.findChildViewById(rootView, id);
      if (webViewWfp == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; another root type throws ClassCastException.
      return new ActivityPurchaseWfpBinding((ConstraintLayout) rootView, progressSpinner, textError,
          binding_toolbarActionbar, webViewWfp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
