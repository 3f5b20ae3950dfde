/*
 * Writes a spinner's newly picked position into the view model's children-ages list at this
 * listener's child index, then posts the whole list back.
 */
package ua.drabetor.app.v2.presentation.deal.booking

import com.skydoves.powerspinner.OnSpinnerItemSelectedListener

internal class ChildAgeSelectedListener(
    private val fragment: ReservationFragment,
    private val index: Int,
) : OnSpinnerItemSelectedListener<String> {

    override fun onItemSelected(oldIndex: Int, oldItem: String?, newIndex: Int, newItem: String) {
        val viewModel = fragment.viewModel
        val ages = viewModel._childrenAges.value.orEmpty().toMutableList()

        // An index past the list's end leaves the list unchanged, but the list is still posted.
        if (ages.isNotEmpty() && ages.size > index) {
            ages[index] = newIndex
        }

        viewModel._childrenAges.postValue(ages)
    }
}
