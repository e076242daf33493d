/*
 * Links a review result to its detail screens. onCreate binds activity_result_list through data
 * binding and hands the activity to the layout. It then copies the ids, the form title and two
 * rating-scale lists out of the launching intent. openOverview forwards the two form ids to
 * OverviewDetailsActivity, and openResponseDetails forwards everything read to
 * ResponseDetailsActivity, each with a slide animation that onBackPressed reverses.
 */
package io.hrms.ixnodor.reviews.view

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.binding.ResultListBinding
import io.hrms.ixnodor.R
import app.question.RatingScaleResultCopyModel
import app.question.RatingScaleResultModel

class ResultListActivity : AppCompatActivity() {

    private lateinit var activityResultListBinding: ResultListBinding
    private var empReviewDetailId : Int = -1
    private var reviewFormId : Int = -1
    private var empReviewFormId : Int = -1
    private var formTitle:String = ""
    private var ratingScaleData=ArrayList<RatingScaleResultModel>()
    private var ratingScaleData1=ArrayList<RatingScaleResultCopyModel>()

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    fun openOverview()
    {
        val intent=Intent(this, OverviewDetailsActivity::class.java)
        intent.putExtra("empReviewFormId",empReviewFormId)
        intent.putExtra("reviewFormID", reviewFormId)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
    }

    fun openResponseDetails()
    {
        val intent=Intent(this, ResponseDetailsActivity::class.java)
        intent.putExtra("empReviewDetailID",empReviewDetailId)
        intent.putExtra("reviewFormID", reviewFormId)
        intent.putExtra("empReviewFormID",empReviewFormId)
        intent.putExtra("formTitle",formTitle)
        // Both rating-scale lists are passed on under the same keys they arrived with.
        intent.putExtra("ratingScaleData",ratingScaleData)
        intent.putExtra("ratingScaleData1",ratingScaleData1)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_back_in, R.anim.slide_out_back)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityResultListBinding = DataBindingUtil.setContentView(this, R.layout.activity_result_list)
        // Sets this activity as the layout's binding variable, so layout expressions can reach
        // openOverview and openResponseDetails.
        activityResultListBinding.setActivity(this)

        val actionbar = supportActionBar!!
        actionbar.setDisplayHomeAsUpEnabled(true)

        empReviewDetailId = intent.getIntExtra("empReviewDetailID",-1)
        empReviewFormId = intent.getIntExtra("empReviewFormID",-1)
        reviewFormId = intent.getIntExtra("reviewFormID",-1)
        // A missing title becomes a single dash rather than null.
        formTitle = intent.getStringExtra("formTitle")?:"-"

        // Both parcelable lists must be present in the intent; a missing one throws at the !!
        // before setup finishes.
        ratingScaleData1.addAll(intent.getParcelableArrayListExtra<RatingScaleResultCopyModel>("ratingScaleData1")!!)
        ratingScaleData.addAll(intent.getParcelableArrayListExtra<RatingScaleResultModel>("ratingScaleData")!!)

    }
}
