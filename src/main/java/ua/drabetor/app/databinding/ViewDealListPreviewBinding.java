/*
 * Binds view_deal_list_preview, whose root LinearLayout holds two included product views and a
 * header. bind finds each include by id and binds it immediately with
 * LayoutProductRedesignBinding.bind or ViewCityItemBinding.bind$5. Because of this, a nested
 * layout missing a child throws from the nested bind before the later outer lookups run. The root
 * LinearLayout is stored twice, as rootView and as root.
 */
package ua.drabetor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.drabetor.app.R;

public final class ViewDealListPreviewBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LayoutProductRedesignBinding dealView1;

  public final LayoutProductRedesignBinding dealView2;

  /**
   * Bound through bind$5, so it carries $r8$classId 5. Its txtCity, divider and imgCheck fields
   * hold the txt_more, txt_pre_title and txt_title TextViews.
   */
  public final ViewCityItemBinding header;

  public final LinearLayout root;

  public ViewDealListPreviewBinding(LinearLayout rootView,
      LayoutProductRedesignBinding dealView1,
      LayoutProductRedesignBinding dealView2, ViewCityItemBinding header,
      LinearLayout root) {
    this.rootView = rootView;
    this.dealView1 = dealView1;
    this.dealView2 = dealView2;
    this.header = header;
    this.root = root;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDealListPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDealListPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_deal_list_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDealListPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deal_view1;
      View dealView1 = ViewBindings.findChildViewById(rootView, id);
      if (dealView1 == null) {
        break missingId;
      }
      // Binding the include right after finding it means a failure inside deal_view1 surfaces
      // before deal_view2 and header are checked.
      LayoutProductRedesignBinding binding_dealView1 = LayoutProductRedesignBinding.bind(dealView1);

      id = R.id.deal_view2;
      View dealView2 = ViewBindings.findChildViewById(rootView, id);
      if (dealView2 == null) {
        break missingId;
      }
      LayoutProductRedesignBinding binding_dealView2 = LayoutProductRedesignBinding.bind(dealView2);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view must be a LinearLayout containing txt_more, txt_pre_title and txt_title,
      // as bind$5 requires.
      ViewCityItemBinding binding_header = ViewCityItemBinding.bind$5(header);

      LinearLayout root = (LinearLayout) rootView;

      return new ViewDealListPreviewBinding((LinearLayout) rootView, binding_dealView1,
          binding_dealView2, binding_header, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
