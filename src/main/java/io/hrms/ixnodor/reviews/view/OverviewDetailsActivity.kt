/*
 * Draws one chart from the section scores of an employee's review form. onCreate reads
 * empReviewFormId and reviewFormID under the same keys that ResultListActivity.openOverview
 * writes. loadData passes those ids to OverviewViewModel.getSectionChart. On success, the returned
 * rows are added to scores, and drawChart turns each row into a ScoreEntry inside one
 * ScoreDataSet, then sets and invalidates the chart. LOADING and ERROR fall into the empty else
 * branch, so nothing is shown while the request runs or when it fails.
 */
package io.hrms.ixnodor.reviews.view

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding.OverviewDetailsBinding
import chart.ChartEntry
import chart.ScoreData
import chart.ScoreDataSet
import chart.ScoreEntry
import app.enums.RequestStatus
import io.hrms.ixnodor.R
import app.question.SectionChartModel
import app.question.SectionChartResultModel
import app.reviews.viewmodel.OverviewViewModel

/** Shows the section chart of an employee's review form. */
class OverviewDetailsActivity : AppCompatActivity() {

    private val viewModel by lazy {
        ViewModelProvider(this).get(OverviewViewModel::class.java)
    }

    private lateinit var binding: OverviewDetailsBinding

    private var empReviewFormId : Int = -1
    private var reviewFormId : Int = -1

    private var items = ArrayList<Any>()
    private var scores = ArrayList<SectionChartResultModel>()
    private var hashSetItems = HashSet<String?>()
    private var hashSetItemsFirst = HashSet<String?>()
    private val mColors = arrayOf(
        Color.BLACK,
        Color.BLUE,
        Color.CYAN,
        Color.DKGRAY,
        Color.GRAY,
        Color.GREEN,
        Color.LTGRAY,
        Color.MAGENTA,
        Color.RED,
        Color.YELLOW
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = OverviewDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val actionbar = supportActionBar!!
        actionbar.setDisplayHomeAsUpEnabled(true)

        readIntentExtras()

        loadData()

    }

    private fun readIntentExtras() {
        // Both ids fall back to -1 when the extra is missing; the key casing must match the sender
        // exactly.
        empReviewFormId = intent.getIntExtra("empReviewFormId", -1)
        reviewFormId = intent.getIntExtra("reviewFormID", -1)
    }

    private fun loadData() {
        viewModel.getSectionChart(empReviewFormId, reviewFormId).observe(this, Observer {
            when(it.status)
            {
                RequestStatus.SUCCESS->{
                    it.data?.let { data ->
                        val result=data as SectionChartModel
                        val list=result.data
                        // A null list still reaches drawChart, which then sets a chart built from
                        // an empty data set.
                        if(list!=null)
                        {
                            scores.addAll(list)
                        }
                        drawChart()
                    }
                }else->{}
            }
        })
    }

    private fun drawChart() {
        val values = ArrayList<ChartEntry>()
        if(scores.isNotEmpty())
        {
            scores.forEach {
                // Each score becomes one point, averageRatingX then averageRatingY.
                val entry = ScoreEntry(it.averageRatingX, it.averageRatingY)
                values.add(entry)
            }
        }

        Log.d("ChartDebug",values.toString())

        val set1: ScoreDataSet
        set1 = ScoreDataSet(values, "")

        // Set our colors for the chart.
        set1.setColor(ContextCompat.getColor(this, R.color.colorEmpty))
        set1.setValueTextColor(Color.BLACK)
        set1.setValueTextSize(12f)

        val data = ScoreData(set1)
        // invalidate asks the view to redraw, so the newly set data appears without waiting for
        // another layout pass.
        binding.chart.setData(data)
        binding.chart.invalidate()

    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}
