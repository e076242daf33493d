/*
 * Shows the employee list passed in the "employeeList" intent extra as a RecyclerView with
 * dividers and an up arrow in the action bar. onCreate inflates the layout, reads the extra, sets
 * up the list and only then hands the items to the adapter.
 */
package io.hrms.ixnodor.employeelist.view

import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import app.binding.RecyclerScreenBinding
import app.employeelist.ui.EmployeeListAdapter
import app.employee.EmployeeListModel

class EmployeeListActivity : AppCompatActivity() {

    private lateinit var binding: RecyclerScreenBinding
    private lateinit var adapter: EmployeeListAdapter
    private var employees: ArrayList<EmployeeListModel> = arrayListOf()

    /**
     * Routes the action bar's up arrow through the normal back handling.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyclerScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        val intent = intent
        // The extra must be present; the !! below throws if either lookup returns null.
        employees = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra("employeeList", EmployeeListModel::class.java)
        } else {
            intent.getParcelableArrayListExtra<EmployeeListModel>("employeeList")
        }!!

        adapter = EmployeeListAdapter(this)
        val manager = LinearLayoutManager(this)

        binding.list.setHasFixedSize(true)
        // The divider takes its direction from the layout manager, which defaults to vertical.
        binding.list.addItemDecoration(DividerItemDecoration(this, manager.orientation))
        binding.list.setLayoutManager(manager)
        binding.list.setAdapter(adapter)

        // Items are given to the adapter after it is attached to the list.
        adapter.replaceItems(employees)
    }
}
