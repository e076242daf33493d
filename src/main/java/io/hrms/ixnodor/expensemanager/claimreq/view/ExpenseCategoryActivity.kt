/*
 * Lists every subcategory of the passed categories in one searchable list and returns the chosen
 * one to the calling activity. onCreate flattens the "categoryList" extra into a single list for a
 * filterable adapter, and the search box feeds its text into the adapter's filter. Picking an item
 * puts its fields into a result intent with RESULT_OK and finishes.
 */
package io.hrms.ixnodor.expensemanager.claimreq.view

import adapter.FilterableSubCategoryAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import app.category.model.CategoryModel
import app.category.model.NewSubCategoryModel
import app.binding.ListBinding3
import io.hrms.ixnodor.R

class ExpenseCategoryActivity : AppCompatActivity() {
    private lateinit var binding:ListBinding3
    private lateinit var adapter: FilterableSubCategoryAdapter
    private lateinit var categoryList:ArrayList<CategoryModel>
    private lateinit var subcategoryList:ArrayList<NewSubCategoryModel>
    private lateinit var searchView: SearchView

    /**
     * The toolbar's up arrow behaves like the back key, so the caller gets no result unless an
     * item was picked.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    fun setAdapterItemListener(){
        // Must run after the adapter is created in onCreate, because adapter is lateinit.
        adapter.setOnItemSelectListener(object : FilterableSubCategoryAdapter.ItemSelectListener{
            override fun onItemSelected(subCategoryresult: NewSubCategoryModel) {
                val returnIntent = Intent()

                // The caller reads these extras by these exact keys, so renaming one breaks the
                // receiving side.
                returnIntent.putExtra("isfuelconfig", subCategoryresult.isfuelconfig)
                returnIntent.putExtra("subcategoryname", subCategoryresult.subcategoryname)
                returnIntent.putExtra("subexpensesubcategoryid", subCategoryresult.subexpensesubcategoryid)
                returnIntent.putExtra("subexpensecategoryid", subCategoryresult.subexpensecategoryid)
                returnIntent.putExtra("subCategoryIcon",subCategoryresult.subCategoryIcon)

                setResult(RESULT_OK, returnIntent)

                // The slide animation is set before finish so the exit uses it.
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
                finish()
            }

        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ListBinding3.inflate(layoutInflater)
        setContentView(binding.root)

        val actionBar = supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(true)

        subcategoryList= ArrayList()
        categoryList= ArrayList()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The extra is required: a missing list, or a category whose subcategory is null,
            // throws through !!.
            categoryList = intent?.getParcelableArrayListExtra("categoryList", CategoryModel::class.java)!!
        }
        else{
            categoryList=intent?.getParcelableArrayListExtra("categoryList")!!
        }

        // Subcategories keep category order, so the first category's items come first in the
        // combined list.
        for (i in categoryList.indices) {
            subcategoryList.addAll(categoryList[i].subcategory!!)
        }
        adapter= FilterableSubCategoryAdapter(this)

        adapter.replaceItems(subcategoryList)
        binding.list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.list.adapter = adapter


        setAdapterItemListener()

    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)
        val searchItem= menu.findItem(R.id.action_search).actionView
        searchView=searchItem as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to the SearchView's default handling; filtering
            // already happens on each text change.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                    // Empty text filters with "", which both branches reach for empty input, so
                    // clearing the search sends the same value as typing nothing.
                    if(TextUtils.isEmpty(newText))
                        adapter.filter.filter("")
                    else
                        adapter.filter.filter(newText)
                return true
            }

        })
        return super.onCreateOptionsMenu(menu)
    }
}
