package ua.drabetor.app.ui.fragment

import android.view.View
import ua.drabetor.app.model.category.Category

/**
 * Clears the selected subcategories (SubCategoryFilterClickListener).
 */
class SubCategoryFilterFragmentLambda0(fragment: SubCategoryFilterFragment, subcategories: List<Category>) :
    View.OnClickListener by SubCategoryFilterClickListener(fragment, subcategories)
