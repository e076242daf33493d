/*
 * Displays declaration detail rows in a vertical RecyclerView through DetailsAdapter, which is
 * given the items list, this activity as its click listener and -1 as the status argument. The
 * toolbar up arrow behaves as a back press.
 */
package io.hrms.ixnodor.hris.requestcenter.payroll.view

import adapter2.DetailsAdapter
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.ActivityRejectedRequestBinding
import app.submission.DeclarationDetails

class ITDeclarationRejectedRequestActivity : AppCompatActivity(), DetailsAdapter.OnDetailsClickListener {

    /**
     * The adapter is built on this list, and nothing in this class adds rows to it.
     */
    private val items: ArrayList<DeclarationDetails> = ArrayList()
    private lateinit var iTDeclarationRequestAdapter: DetailsAdapter
    private lateinit var binding: ActivityRejectedRequestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the layout using the generated binding class.
        binding = ActivityRejectedRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set up the toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        val layoutManager = LinearLayoutManager(this)
        with(layoutManager) {
            orientation = LinearLayoutManager.VERTICAL
        }

        // Initialize the adapter with the items list, the click listener, and a request status (-1 for rejected view).
        iTDeclarationRequestAdapter = DetailsAdapter(items, this, -1)

        with(binding.recyclerView) {
            setLayoutManager(layoutManager)
            setAdapter(iTDeclarationRequestAdapter)
        }
    }

    override fun onDetailsClick(details: DeclarationDetails) {
        TODO("Not yet implemented")
    }


    /**
     * Delegates to the back behavior and returns true so the up action counts as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
