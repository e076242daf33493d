package io.hrms.ixnodor.track.applyleave.view

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.CardBaseBinding
import model.LeaveModel

/**
 * Between the leave balance and the apply screens: the user picks a single day or several days
 * for the chosen leave ("leave" extra) and continues to the matching apply screen. The
 * several-days card is hidden when "hideMultipleDayLeave" is set.
 */
class SelectDayActivity : AppCompatActivity() {

    private lateinit var binding: CardBaseBinding
    private var leave: LeaveModel? = null
    private var isMultipleDay = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CardBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        leave = intent.getParcelableExtra<Parcelable>("leave") as? LeaveModel
        if (intent.getBooleanExtra("hideMultipleDayLeave", false)) {
            binding.secondCard.visibility = View.GONE
        }
        binding.firstCard.setOnClickListener { selectDays(false) }
        binding.secondCard.setOnClickListener { selectDays(true) }
        binding.titleText.setOnClickListener {
            val next = if (isMultipleDay) ApplyMultipleDayActivity::class.java else ApplySingleDayActivity::class.java
            startActivity(Intent(this, next).putExtra("leave", leave))
            finish()
        }
        selectDays(false)
    }

    /**
     * The chosen card is shown fully and its animation plays; the other card is dimmed.
     */
    private fun selectDays(multipleDay: Boolean) {
        isMultipleDay = multipleDay
        binding.firstCard.alpha = if (multipleDay) 0.5f else 1f
        binding.secondCard.alpha = if (multipleDay) 1f else 0.5f
        if (multipleDay) binding.secondAnimation.playAnimation() else binding.firstAnimation.playAnimation()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
