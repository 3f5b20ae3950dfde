/*
 * Builds rows in code as plain TextViews styled like the spinner and binds each row to a method's
 * title. The adapter keeps its own copy of the items so that binding can index them by position.
 * onItemClick forwards a valid position to the base adapter's notifyItemSelected.
 */
package ua.drabetor.app.v2.presentation.refund

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.skydoves.powerspinner.PowerSpinnerView
import ua.drabetor.app.model.refund.RefundMethod
import ua.drabetor.app.ui.activity.CouponActivityExternalSyntheticLambda0
import ua.drabetor.app.v2.presentation.base.BasePowerSpinnerAdapter

/**
 * Refund methods in a PowerSpinner: one row per method title; tapping a row selects it.
 */
class RefundMethodsAdapter(private val powerSpinnerView: PowerSpinnerView) :
    BasePowerSpinnerAdapter<RefundMethod, RefundMethodsAdapter.RefundMethodViewHolder>(powerSpinnerView) {

    private var methods: List<RefundMethod> = emptyList()

    override fun setItems(list: List<RefundMethod>) {
        // This is a copy, so later changes to the caller's list can't shift the rows. It is set
        // before super.setItems in case the base class refreshes rows during that call.
        methods = list.toList()
        super.setItems(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RefundMethodViewHolder {
        // 12 dp in pixels, for example 24 px at a density of 2.
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 12f, parent.resources.displayMetrics
        ).toInt()
        val textView = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setPadding(padding, padding, padding, padding)
            setTextColor(powerSpinnerView.currentTextColor)
            // The spinner reports its text size in pixels, so the unit is PX to avoid scaling it
            // twice.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, powerSpinnerView.textSize)
        }
        return RefundMethodViewHolder(textView)
    }

    override fun onBindViewHolder(holder: RefundMethodViewHolder, position: Int) {
        // The position must be below methods.size, which the copy kept in setItems provides.
        holder.bind(methods[position])
    }

    inner class RefundMethodViewHolder(private val textView: TextView) : RecyclerView.ViewHolder(textView) {

        fun bind(method: RefundMethod) {
            textView.text = method.title
            textView.setOnClickListener(CouponActivityExternalSyntheticLambda0(this))
        }

        fun onItemClick(position: Int) {
            // NO_POSITION means the row is no longer in the adapter, so the tap is ignored.
            if (position != RecyclerView.NO_POSITION) notifyItemSelected(position)
        }
    }
}
