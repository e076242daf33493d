/*
 * Shows three swipeable pay slip summary cards built from one PaySlipDetails: the net amount
 * credited, working days with gross pay, and total deductions with tax. The cards share one
 * layout, and bindRow toggles its optional parts for each position, so getItemCount, the when
 * branches and the visibility resets have to match.
 */
package app.adapter5

import io.hrms.ixnodor.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.StatsCardBinding
import app.text.AppUtils
import payroll2.PaySlipDetails

class DeductionAdapter(
    private val data : PaySlipDetails
) : RecyclerView.Adapter<DeductionAdapter.DeductionHolder>() {

    override fun onBindViewHolder(
        holder : DeductionHolder, position : Int
    ) = holder.bindRow(position)

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : DeductionHolder {
        val binding = DataBindingUtil.inflate<StatsCardBinding>(
            LayoutInflater.from(parent.context), R.layout.lsv_pay_slip, parent, false
        )
        // Each card takes 80% of the list width so the next one peeks in
        val m = binding.card.layoutParams
        // A list 1000 px wide, for instance, yields cards 800 px wide.
        m.width = (parent.width * 0.8).toInt()
        binding.card.layoutParams = m
        return DeductionHolder(binding)
    }

    /**
     * Fixed at three, matching positions 0 to 2 handled in bindRow.
     */
    override fun getItemCount() : Int = 3

    inner class DeductionHolder(private val binding : StatsCardBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindRow(position : Int) {
            // Reset all optional sections before showing the one this position needs, because a
            // recycled holder still carries the visibility set for its previous position.
            binding.labelFive.setVisibility(View.GONE)
            binding.rowOne.setVisibility(View.GONE)
            binding.rowTwo.setVisibility(View.GONE)

            // Any position outside 0..2 would show no optional section, since every one was hidden
            // above.
            when (position) {

                0 -> {
                    binding.labelTwo.setText("Amount credited \uD83D\uDCB5")
                    binding.labelFive.setVisibility(View.VISIBLE)
                    binding.labelFive.setText(AppUtils.formatRupees(data.totalNetAmount))
                }

                1 -> {
                    binding.labelTwo.setText("Additional details \uD83D\uDCB5")
                    binding.rowOne.setVisibility(View.VISIBLE)
                    binding.labelSix.setText("${data.effectiveWorkingDays} days");
                    binding.labelOne.setText(AppUtils.formatRupees(data.totalGross))
                }

                2 -> {
                    binding.labelTwo.setText("Deduction details \u2702\uFE0F")
                    binding.rowTwo.setVisibility(View.VISIBLE)
                    binding.labelFour.setText(AppUtils.formatRupees(data.totalDeduction))
                    // Tax goes through toInt and formatRupeesInt, while the other amounts use
                    // formatRupees.
                    binding.labelThree.setText(AppUtils.formatRupeesInt(data.totalTax.toInt()))
                }

            }
        }
    }
}
