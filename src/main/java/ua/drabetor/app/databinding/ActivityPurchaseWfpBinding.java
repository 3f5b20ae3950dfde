package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import ua.drabetor.app.ui.views.LollipopFixedWebView;

/**
 * Binding for the WFP payment screen, keeping every view it receives: a spinner, error text, the
 * included toolbar and the web view.
 */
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

  /**
   * The web view has the project's own LollipopFixedWebView type, so the layout must declare that
   * class.
   */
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
}
