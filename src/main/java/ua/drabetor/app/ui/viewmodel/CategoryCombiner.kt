/*
 * Flattens the delivery category tree, one online category and a certificates category into a
 * single list. It is the combiner that Observable.zip calls once per triple: it prunes duplicate
 * children, sets icon code points, walks each tree depth-first, appends the certificates and
 * online entries, and then removes ignored ids. It changes the Category objects it is given
 * instead of copying them.
 */
package ua.drabetor.app.ui.viewmodel

import ua.drabetor.app.model.category.Category

// Corrections for online category titles the backend sends misspelt, keyed by lowercased title.
private val errorTitles = mapOf<String, String>()

private fun String.defaultIfEmpty(default: String): String? = ifEmpty { default }

internal object CategoryCombiner : Function3<List<Category>, Category, Category, List<Category>> {
    /**
     * This is a pre-order walk that adds each parent before its descendants, so A→[B→[C], D]
     * yields A, B, C, D.
     */
    private fun findSubcategories(list: MutableList<Category>, category: Category) {
        list.add(category)
        category.children?.forEach { category1 ->
            findSubcategories(list, category1)
        }
    }

    override fun invoke(list1: List<Category>, eventualCategory: Category, certs: Category): List<Category> {
        val list2 = mutableListOf(eventualCategory)
        // The children of top-level id 1026 are taken out of the top level because the recursive
        // walk adds them again under their parent.
        list1.find { it.id == 1026.toLong() }?.let { category ->
            category.children?.let { categories ->
                (list1 as MutableList<Category>).removeAll(categories)
            }
        }
        list2.find { it.id == 13763363.toLong() }?.let { category ->
            category.children?.let { categories ->
                list2.removeAll(categories)
            }
        }
        // Icon font code point per delivery category
        list1.forEach { deliveryCat ->
            deliveryCat.ico = when (deliveryCat.id) {
                83L -> 0xf018
                2L -> 0xf03d
                8140L -> 0xf353
                8L -> 0xf19c
                20L -> 0xf1ad
                12L -> 0xf291
                9L -> 0xf1b3
                1L -> 0xf2cb
                3L -> 0xf1b2
                17L -> 0xf290
                10L -> 0xf013
                6L -> 0xf0f4
                4L -> 0xf5fd
                2981L -> 0xf5cf
                21L -> 0xf2c1
                15L -> 0xf4bd
                2987L -> 0xf04c
                38L -> 0xf504
                1394L -> 0xf54e
                1026L -> 0xf461
                14368420L -> 0xf005
                5L -> 0xf0c0
                7L -> 0xf132
                1031L -> 0xf007
                15265103L -> 0xf542
                else -> 0xfc3e
            }
        }
        // The result holds every delivery tree depth-first, followed by certs, followed by the
        // online entries.
        val searchCats = ArrayList<Category>()
        list1.forEach {
            findSubcategories(searchCats, it)
        }
        searchCats.add(certs)
        list2.forEach { onlineCat ->
            val cat = onlineCat
            cat.indexOfParent = Category.ONLINE_ID
            cat.ico = 0xf1dd

            // A title with no correction keeps its own text, and an empty correction also falls
            // back to the original title.
            cat.title = errorTitles.getOrElse(cat.title.lowercase(), { cat.title })
                .defaultIfEmpty(cat.title)!!
            // Ids 39 through 51 inclusive are still relabelled above but are not added to the
            // result.
            if (onlineCat.id in 39L..51L) {
                return@forEach
            }
            searchCats.add(cat)
        }
        // Filtering by id after flattening also drops ignored categories that were nested inside a
        // tree.
        return searchCats.let {
            Category.ignoredIds.forEach { ignoredId ->
                searchCats.removeAll { searchCat ->
                    searchCat.id == ignoredId
                }
            }
            searchCats
        }
    }
}
