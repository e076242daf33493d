/*
 * Lets the user uncheck recipients picked earlier for a leave request and returns the rest. The
 * list arrives as a serializable extra and is shown through RecipientAdapter. The action button
 * sends back only the items whose isSelected is still true, with RESULT_OK, under the key it was
 * read from. Leaving through up navigation finishes without setting a result, so the caller gets
 * RESULT_CANCELED.
 */
package io.hrms.ixnodor.track.applyleave.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.applyleave.adapters.RecipientAdapter
import app.binding.ButtonListBinding
import model2.RecipientModel

/**
 * Shows the recipients already picked for a leave request ("recipientSelectedList"), each with its
 * checkbox. Done returns the ones still checked under the same key, as RecipientListActivity does.
 */
class RecipientSelectedListActivity : AppCompatActivity() {

    private lateinit var binding: ButtonListBinding
    private lateinit var adapter: RecipientAdapter
    /**
     * Filtered by isSelected when the action button is pressed.
     */
    private lateinit var arrayListRecipient: ArrayList<RecipientModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ButtonListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        arrayListRecipient = ArrayList()
        // Without the extra the list stays empty, and the action button returns an empty list.
        if (intent.hasExtra("recipientSelectedList")) {
            arrayListRecipient.addAll(intent.getSerializableExtra("recipientSelectedList") as ArrayList<RecipientModel>)
        }

        adapter = RecipientAdapter(this)
        adapter.setRecipients(arrayListRecipient)
        binding.recyclerList.setHasFixedSize(true)
        binding.recyclerList.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.recyclerList.layoutManager = LinearLayoutManager(this)
        binding.recyclerList.adapter = adapter

        binding.actionButton.setOnClickListener {
            // For example, three recipients with the second unchecked return the first and third,
            // in their original order. The filter result is wrapped in an ArrayList so it can go
            // in as a Serializable extra.
            val selected = ArrayList(arrayListRecipient.filter { it.isSelected })
            val intent = Intent()
            intent.putExtra("recipientSelectedList", selected)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
