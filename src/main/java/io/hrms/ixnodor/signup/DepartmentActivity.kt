/*
 * Shows the signup department-selection layout; it holds six fixed department names and a
 * selectedIndex that starts at -1, below any valid index.
 */
package io.hrms.ixnodor.signup

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.hrms.ixnodor.R

class DepartmentActivity : AppCompatActivity() {

    private val departments = arrayOf(
        "Engineering", "Product", "Business", "Finance", "Strategy", "Others"
    )
    private var selectedIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a_select_department)
    }
}
