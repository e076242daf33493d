/*
 * Shows three swipeable salary cards built from one ResultSalaryDetails: the assigned CTC, the
 * gross CTC, and the person who assigned it with their designation and photo. All three cards
 * share one layout, and bindRow picks which parts of it are visible for each position. The card
 * count, the when branches in bindRow and the visibility resets must therefore stay in step.
 */
package app.adapter5

import io.hrms.ixnodor.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProfileCardBinding3
import app.text.AppUtils
import com.squareup.picasso.Picasso
import io.hrms.ixnodor.AppConfig
import payroll2.ResultSalaryDetails

class CtcSummaryAdapter(
    private val data : ResultSalaryDetails
) : RecyclerView.Adapter<CtcSummaryAdapter.CtcSummaryHolder>() {

    override fun onBindViewHolder(
        holder : CtcSummaryHolder, position : Int
    ) = holder.bindRow(position)

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : CtcSummaryHolder {
        val binding = DataBindingUtil.inflate<ProfileCardBinding3>(
            LayoutInflater.from(parent.context), R.layout.lsv_pay_package, parent, false
        )
        // Each card takes 80% of the list width so the next one peeks in
        val m = binding.cardView.layoutParams
        // For example, a list 1080 px wide gives cards 864 px wide, and toInt drops any fraction.
        m.width = (parent.width * 0.8).toInt()
        // Assigning the params back is what makes the card pick up the new width.
        binding.cardView.layoutParams = m
        return CtcSummaryHolder(binding)
    }

    /**
     * Always three cards, one for each branch in bindRow.
     */
    override fun getItemCount() : Int = 3

    inner class CtcSummaryHolder(private val binding : ProfileCardBinding3) : RecyclerView.ViewHolder(binding.root) {

        fun bindRow(position : Int) {
            // Holders are recycled, so every optional section is hidden first; otherwise a card
            // reused from another position could keep showing that position's rows.
            binding.detailText.setVisibility(View.GONE)
            binding.headerLayout.setVisibility(View.GONE)
            binding.contentLayout.setVisibility(View.GONE)

            when (position) {

                0 -> {
                    binding.valueText.setText("Assigned CTC \uD83D\uDCB5")
                    binding.detailText.setVisibility(View.VISIBLE)
                    binding.detailText.setText(AppUtils.formatRupees(data.salaryAmount))
                }

                1 -> {
                    binding.valueText.setText("Gross CTC \uD83D\uDCB5")
                    binding.detailText.setVisibility(View.VISIBLE)
                    binding.detailText.setText(AppUtils.formatRupees(data.grossAmount))
                }

                2 -> {
                    binding.valueText.setText("Assigned by")
                    binding.contentLayout.setVisibility(View.VISIBLE)
                    binding.subtitleText.setText(data.assignByName)
                    binding.titleText.setText(data.designationName)
                    // Picasso loads the avatar asynchronously into the image view.
                    Picasso.get().load(AppConfig.authKey + data.imagePath)
                        .into(binding.avatar);
                }

            }
        }
    }
}
