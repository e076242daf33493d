/*
 * Shows one flat list that mixes section headers and questions in a single RecyclerView. Each
 * element's isDisplayHeader flag picks its view type. onCreateViewHolder uses that type to inflate
 * either a title layout or a question layout, and onBindViewHolder checks the same flag to cast
 * the holder and bind it. Header rows get only the section name, while question rows get the whole
 * element, the click listener and a numbered label.
 */
package app.adapter3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.RecordBinding
import app.binding.TitledLabelBinding
import app.question.QuestionListAdapterModelData
import io.hrms.ixnodor.R

class QuestionListAdapter(
    private val data: List<QuestionListAdapterModelData>,
    private val listener: OnQuestionClickListener
) : Adapter<ViewHolder>() {

    /**
     * The two view type values are only compared with each other, so any two distinct numbers
     * would serve.
     */
    private val TYPE_TITLE = 1
    private val TYPE_QUESTION = 2

    override fun getItemCount(): Int {
        return data.size
    }

    // Section headers and questions use separate layouts
    override fun getItemViewType(position: Int): Int {
        return if (data[position].isDisplayHeader) TYPE_TITLE else TYPE_QUESTION
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The casts hold because getItemViewType gave this position a holder built from the same
        // isDisplayHeader flag.
        if (data[position].isDisplayHeader)
            (holder as TitleViewHolder).bind(data[position].sectionName)
        else
            (holder as QuestionViewHolder).bind(data[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Any viewType other than TYPE_TITLE falls through to the question layout.
        return if (viewType == TYPE_TITLE) {
            val binding =
                DataBindingUtil.inflate<TitledLabelBinding>(LayoutInflater.from(parent.context), R.layout.titled_label, parent, false)
            TitleViewHolder(binding)
        } else {

            val binding =
                DataBindingUtil.inflate<RecordBinding>(LayoutInflater.from(parent.context), R.layout.lsv_questions_list, parent, false)
            QuestionViewHolder(binding)
        }
    }


    /**
     * Not an inner class, because it needs nothing from the adapter; it only sets the header text.
     */
    class TitleViewHolder(private val dataBinding: TitledLabelBinding) : ViewHolder(dataBinding.root) {
        fun bind(item: String) {
            dataBinding.title = item
            dataBinding.executePendingBindings()
        }
    }

    inner class QuestionViewHolder(private val questionListDataBinding: RecordBinding) :
        ViewHolder(questionListDataBinding.root) {

        fun bind(item: QuestionListAdapterModelData, listener: OnQuestionClickListener) {
            questionListDataBinding.record = item
            questionListDataBinding.selection = listener
            // The label is one more than questionNumber: 0 shows as "Q1." and 4 as "Q5.".
            questionListDataBinding.title = "Q${item.questionNumber + 1}."
            questionListDataBinding.executePendingBindings()
        }
    }

    /**
     * Callback the question row layout can call with the tapped question.
     */
    interface OnQuestionClickListener {
        fun onQuestionClicked(question: QuestionListAdapterModelData)
    }
}
