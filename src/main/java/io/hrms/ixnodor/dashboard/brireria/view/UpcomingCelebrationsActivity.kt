/*
 * Lists the upcoming celebrations passed in the launching intent, or shows a text view instead
 * when there are none. onCreate inflates the layout and attaches the adapter before loadEvents
 * fills the shared eventList and chooses which view is visible.
 */
package io.hrms.ixnodor.dashboard.brireria.view

import android.os.Build
import android.os.Bundle
import android.view.View
import adapter3.UpcomingEventsAdapter
import androidx.appcompat.app.AppCompatActivity
import app.binding.ListWithTextBinding
import employee.dashboard.UpcomingEventModel

class UpcomingCelebrationsActivity : AppCompatActivity() {
    private lateinit var binding: ListWithTextBinding
    private val eventList: ArrayList<UpcomingEventModel> = ArrayList()
    private val eventAdapter = UpcomingEventsAdapter(eventList, 900)

    /**
     * The "data" extra must be present, or !! throws during onCreate. Items are appended to
     * eventList, which the adapter shares, so this runs once per activity. An empty list hides the
     * RecyclerView and shows tvText.
     */
    private fun loadEvents() {
        val list: ArrayList<UpcomingEventModel> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getParcelableArrayListExtra("data", UpcomingEventModel::class.java)!!
            else
                intent.getParcelableArrayListExtra("data")!!
        eventList.addAll(list)
        if (eventList.isEmpty()) {
            binding.rvRecyclerview.visibility = View.GONE
            binding.tvText.visibility = View.VISIBLE
        } else {

            binding.rvRecyclerview.visibility = View.VISIBLE
            binding.tvText.visibility = View.GONE
            eventAdapter.notifyDataSetChanged()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding = ListWithTextBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.rvRecyclerview.adapter = eventAdapter
        loadEvents()
    }
}
