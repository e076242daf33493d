/*
 * Lists the approvers passed in by the caller. onCreate takes the serialized list from the
 * "approverList" extra and wraps it in an ApproverAdapter. It shows the list in a vertical
 * RecyclerView with dividers, and the action-bar up arrow acts as back.
 */
package io.hrms.ixnodor.track.applyleave.view

import app.applyleave.adapters.ApproverAdapter
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerContainerBinding
import model2.ApprovesModel

class ApproverListActivity : AppCompatActivity() {

    private lateinit var binding: RecyclerContainerBinding
    private lateinit var adapter: ApproverAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyclerContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // !! throws at once if the theme gives no action bar, which the up arrow needs.
        val actionBar = supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(true)

        // The caller must put an ArrayList of ApprovesModel under this key, or this cast fails at
        // runtime.
        val approverList = intent.getSerializableExtra("approverList") as ArrayList<ApprovesModel>

        adapter = ApproverAdapter(this, approverList)

        val layoutManager = LinearLayoutManager(this)
        // A fixed size lets RecyclerView skip re-measuring itself when the adapter contents
        // change.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up goes through the same back handling; returning true marks the event handled.
        onBackPressed()
        return true
    }
}
