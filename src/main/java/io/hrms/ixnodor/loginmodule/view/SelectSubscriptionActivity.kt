package io.hrms.ixnodor.loginmodule.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemAdapter
import app.model2.LoginDetails
import io.hrms.ixnodor.R

/**
 * Shown by LoginActivity when the mobile number or e-mail belongs to several companies: lists them,
 * and passes the login details on to ChooseLoginMethodActivity with the company picked as the only
 * subscription, since that screen and the login screens after it read subscriptions[0].
 */
class SelectSubscriptionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_subscription)
        val loginDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("logindetails", LoginDetails::class.java)
        } else {
            intent.getParcelableExtra<Parcelable?>("logindetails") as? LoginDetails
        } ?: return finish()
        val subscriptions = ArrayList(loginDetails.subscriptions)

        val adapter = ItemAdapter(this, subscriptions)
        adapter.setOnItemClickListener(object : ItemAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val intent = Intent(baseContext, ChooseLoginMethodActivity::class.java)
                intent.putExtra("logindetails", loginDetails.copy(subscriptions = mutableListOf(subscriptions[position])))
                startActivity(intent)
            }
        })
        val list = findViewById<RecyclerView>(R.id.subscriptionList)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
    }
}
