/*
 * Lets the user pick a city from a list supplied by the caller, with live search, and hands the
 * chosen city back. onCreate copies the "cities" extra into the list that backs CityListAdapter,
 * then refreshes it. The options-menu SearchView forwards each text change to the adapter's
 * filter. When the adapter reports a pick through CityClickListener, the CityModel is returned
 * under "city" with RESULT_OK. Navigating up finishes without setResult, so the caller receives
 * RESULT_CANCELED.
 */
package io.hrms.ixnodor.payroll.view.hradetails

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import app.binding.DataItemBinding
import app.hrms.adapter.CityListAdapter
import io.hrms.ixnodor.R
import payroll2.CityModel

/*
*
* Shows cities in search view and return to parent
*
* */

class CititesActivity : AppCompatActivity(), CityListAdapter.CityClickListener {

    /**
     * The adapter is built at field initialisation around this same list, which is empty until
     * onCreate adds the extra's cities.
     */
    private val cities = ArrayList<CityModel>()
    private val adapter = CityListAdapter(cities, this)

    private lateinit var binding: DataItemBinding

    /**
     * The adapter invokes this callback. It returns the picked city to the caller and closes the
     * screen.
     */
    override fun onCityPicked(cityModel: CityModel) {
        val data = Intent()
        data.putExtra("city", cityModel)
        setResult(RESULT_OK, data)
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.data_item)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_citites)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // The layout receives the adapter and this activity as its listener through data-binding
        // variables.
        binding.data = adapter
        binding.listener = this

        // On Android 13 and later the typed overload is used. The !! throws if the caller sent no
        // "cities" list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            cities.addAll(intent.getParcelableArrayListExtra("cities", CityModel::class.java)!!)
        } else {
            cities.addAll(intent.getParcelableArrayListExtra("cities")!!)
        }
        // A full refresh is used because the whole list was added in one step.
        adapter.notifyDataSetChanged()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.search_view, menu)
        val searchView = menu!!.findItem(R.id.search_bar).actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to SearchView's default handling. Filtering already
            // runs on every text change.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // An empty query is passed to the filter as "".
                if (TextUtils.isEmpty(newText)) {
                    adapter.filter.filter("")
                } else {
                    adapter.filter.filter(newText)
                }
                return true
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

}
