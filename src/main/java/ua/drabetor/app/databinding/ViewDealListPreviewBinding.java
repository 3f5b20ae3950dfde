package ua.drabetor.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewDealListPreviewBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LayoutProductRedesignBinding dealView1;

  public final LayoutProductRedesignBinding dealView2;

  /**
   * header has the type ViewCityItemBinding, so what its fields hold depends on its $r8$classId.
   */
  public final ViewCityItemBinding header;

  /**
   * root is stored apart from rootView; the two do not need to be the same view.
   */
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
}
