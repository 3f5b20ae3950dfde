/*
 * Turns category lists into navigation drawer items. getRootCategories keeps the level-0
 * categories ordered by position, mapForDrawer wraps each one as an item, and
 * getChildsForCategories groups the child items under each parent item's id.
 */
package ua.drabetor.app.model.category

import android.content.Context
import androidx.collection.LongSparseArray
import ua.drabetor.app.R
import ua.drabetor.app.ui.fragment.NavigationDrawerFragment

/**
 * Группирует дочерние категории для списка
 */
fun List<NavigationDrawerFragment.NavigationItem>.getChildsForCategories(possibleCilds: List<Category>, context: Context?): LongSparseArray<List<NavigationDrawerFragment.NavigationItem>> {
    val res = LongSparseArray<List<NavigationDrawerFragment.NavigationItem>>(10)
    for (item in this) {
        val position = item.id
        // Children are matched by parentId and ordered by position, so children at positions 2 and
        // 1 come out as 1, 2.
        val posChilds = possibleCilds.filter { it.parentId == item.id }.sortedBy { it.position }.toMutableList().map { NavigationDrawerFragment.NavigationItem(it.id, it.parentId, it.title, null, -1) }.toMutableList()
        if (posChilds.size > 0) posChilds.add(0, NavigationDrawerFragment.NavigationItem(item.id, item.parentId, context?.resources?.getString(R.string.all_in_that_category), null, -1))
        res.append(position, posChilds)
        // The count includes the prepended entry, so two children give 3 and none give 0.
        item.numChildren = res[item.id]?.size ?: 0
    }

    return res
}

/**
 * Возвращает список корневых категорий
 */
fun List<Category>.getRootCategories(): List<Category> {
    return filter { it.level == 0 }.sortedBy { it.position }
}

/**
 * Map  to view
 */
fun List<Category>.mapForDrawer(): List<NavigationDrawerFragment.NavigationItem> {
    return map { NavigationDrawerFragment.NavigationItem(it.id, it.parentId, it.title, null, 0) }.toMutableList()
}
