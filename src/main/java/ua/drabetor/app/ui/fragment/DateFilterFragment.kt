package ua.drabetor.app.ui.fragment

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.util.Calendar
import java.util.Date
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ua.drabetor.app.R
import ua.drabetor.app.databinding.FragmentFilterDateBinding
import ua.drabetor.app.model.DealFilter
import ua.drabetor.app.ui.activity.MainActivity
import ua.drabetor.app.ui.viewmodel.MainFilterViewModel
import ua.drabetor.app.ui.views.DisableDateDecorator
import ua.drabetor.app.ui.views.MediumDayDecorator
import ua.drabetor.app.ui.views.OutsideDayDecorator

/**
 * Picks the dates the coupons must be usable in: the first tap on the calendar sets the start,
 * the second the end (a day before the start starts again). The result goes back to the filters
 * screen under request code 2.
 */
class DateFilterFragment : BaseFragment<FragmentFilterDateBinding>() {

    override val viewModel: MainFilterViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>()).get(MainFilterViewModel::class.java)
    }

    lateinit var filter: DealFilter

    // Which card the next tap fills.
    private var choosingStart = true
    private lateinit var startDecorator: OutsideDayDecorator
    private lateinit var endDecorator: OutsideDayDecorator
    private lateinit var rangeDecorator: MediumDayDecorator

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentFilterDateBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        filter = DealFilter().fromBundle(arguments) ?: DealFilter()
        super.onViewCreated(view, savedInstanceState)

        val accent = ContextCompat.getColor(requireContext(), R.color.secondaryBlue)
        startDecorator = OutsideDayDecorator(ColorDrawable(accent))
        endDecorator = OutsideDayDecorator(ColorDrawable(accent))
        rangeDecorator = MediumDayDecorator(
            ContextCompat.getColor(requireContext(), R.color.light_gray),
            ContextCompat.getColor(requireContext(), R.color.mainTextPrimary)
        )
        binding.calendarView.setOnDateChangedListener { _, day, _ -> onDayPicked(day) }
        binding.cvStartDate.setOnClickListener { highlightCards(true, false) }
        binding.cvEndDate.setOnClickListener { highlightCards(false, true) }
        binding.txtClearFilters.setOnClickListener {
            resetFilter()
            clearDecorators()
            binding.calendarView.clearSelection()
            highlightCards(true, false)
        }
        binding.btnApply.setOnClickListener {
            targetFragment?.run {
                onActivityResult(2, ACTION_APPLY_FILTER, result())
                toBackStack()
            }
        }
        clearDecorators()
        showDates()
        highlightCards(true, false)
    }

    override fun initObservers() {
        super.initObservers()
        viewModel.filteredDealsCountLiveData.observe(this) {
            binding.btnApply.text = HtmlCompat.fromHtml(
                getString(R.string.apply_filter_template).format(it),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
    }

    override fun onTopOfStack() {
        (activity as? MainActivity)?.setToolbarText(getString(R.string.text_chose_date), null)
    }

    override fun onDetach() {
        super.onDetach()
        // Hands the dates back to the filters screen whether or not they were applied.
        targetFragment?.onActivityResult(2, 7, result())
    }

    fun resetFilter() {
        filter.activeFrom = null
        filter.activeUntil = null
        viewModel.getFilteredDealsCount(filter)
        showDates()
    }

    /**
     * Takes the chosen days off the calendar; past days stay disabled.
     */
    fun clearDecorators() {
        binding.calendarView.removeDecorators()
        startDecorator.dayToBeDecorated = null
        endDecorator.dayToBeDecorated = null
        rangeDecorator.daySet.clear()
        rangeDecorator.needDecorate = false
        binding.calendarView.addDecorators(DisableDateDecorator(), rangeDecorator, startDecorator, endDecorator)
    }

    /**
     * Marks the card the next tap fills.
     */
    fun highlightCards(start: Boolean, end: Boolean) {
        choosingStart = start || !end
        val on = ContextCompat.getColor(requireContext(), R.color.light_gray)
        val off = ContextCompat.getColor(requireContext(), R.color.white)
        binding.cvStartDate.setCardBackgroundColor(if (start) on else off)
        binding.cvEndDate.setCardBackgroundColor(if (end) on else off)
    }

    private fun onDayPicked(day: CalendarDay) {
        val from = filter.activeFrom
        if (choosingStart || from == null || day.date.before(from)) {
            filter.activeFrom = day.date
            filter.activeUntil = null
            highlightCards(false, true)
        } else {
            filter.activeUntil = endOfDay(day.date)
            highlightCards(true, false)
        }
        showDates()
        viewModel.getFilteredDealsCount(filter)
    }

    private fun showDates() {
        binding.tdpdvArrival.date = filter.activeFrom
        binding.tdpdvDeparture.date = filter.activeUntil
        val from = filter.activeFrom?.let { CalendarDay.from(it) }
        val until = filter.activeUntil?.let { CalendarDay.from(it) }
        startDecorator.dayToBeDecorated = from
        endDecorator.dayToBeDecorated = until
        rangeDecorator.daySet.clear()
        if (from != null && until != null) {
            val day = from.calendar
            while (CalendarDay.from(day).isBefore(until)) {
                rangeDecorator.daySet.add(CalendarDay.from(day))
                day.add(Calendar.DAY_OF_MONTH, 1)
            }
        }
        rangeDecorator.needDecorate = rangeDecorator.daySet.isNotEmpty()
        binding.calendarView.invalidateDecorators()
    }

    private fun endOfDay(date: Date): Date = Calendar.getInstance().run {
        time = date
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
        time
    }

    private fun result() = Intent(context, DateFilterFragment::class.java).putExtra("filterBundle", filter.toBundle())
}
