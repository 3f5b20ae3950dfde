/*
 * Ties four deal filters to reserved category ids and their title and description strings, and
 * resolves a category id back to its filter.
 */
package ua.drabetor.app.ui

import ua.drabetor.app.R

enum class FilterType(@JvmField val categoryId: Long, @JvmField val titleRes: Int, @JvmField val subtitleRes: Int) {
	NEAREST(99998L, R.string.title_near_deals, R.string.desc_near_deals),
	WEEK_TOP(99996L, R.string.title_best_deals, R.string.desc_best_deals),
	NEWEST(99994L, R.string.title_new_deals, R.string.desc_new_deals),
	CHEAPEST(99995L, R.string.title_chipper_deals, R.string.desc_chipper_deals);

	companion object {
		fun getByCategoryId(categoryId: Long?): FilterType? {
			return when (categoryId) {
				99998L -> NEAREST
				99996L -> WEEK_TOP
				99995L -> CHEAPEST
				// NEWEST also matches ids 2951 and 2979; any other id, including null, yields
				// null.
				99994L, 2951L, 2979L -> NEWEST
				else -> null
			}
		}
	}
}
