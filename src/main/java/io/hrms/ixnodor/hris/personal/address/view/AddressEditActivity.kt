/*
 * Runs a form screen for adding a new employee address or editing an existing one, chosen by the
 * "isNew" intent extra. onCreate reads the extras, fills the fields when editing, and asks the
 * presenter for address types. After that, each callback that fills a list starts the next load:
 * address types lead to countries, countries to states, and states to cities. Once the user picks
 * a location from a dialog, locationPicked changes how later callbacks behave, so they clear the
 * lower levels instead of restoring the saved ones. Saving checks the form through the presenter,
 * sends a JsonObject built from the fields, and onRefresh then closes the screen.
 */
package io.hrms.ixnodor.hris.personal.address.view

import com.google.android.material.snackbar.Snackbar
import android.widget.Toast
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.address.AddressFormPresenter
import address2.AddressModel
import address3.ListView2
import app.hrms.spinner.CustomSpinnerAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.beacon2.BeaconViewModel
import app.binding.ProfileFormBinding2
import io.hrms.ixnodor.R
import com.afollestad.materialdialogs.MaterialDialog
import app.contact.model2.Result
import ui.picker.OnItemSelectedListener
import ui.picker.SearchListDialog
import com.google.gson.JsonObject
import session.FormState
import spinner.SpinnerModel
import app.text.AppUtils
import app.ui.SearchableSpinnerAdapter

class AddressEditActivity : AppCompatActivity(), ListView2 {

    /**
     * Created on first access, which is the beacon call in onCreate.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(BeaconViewModel::class.java) }

    private lateinit var pickerDialog: SearchListDialog
    private lateinit var addressdata: AddressModel
    private lateinit var presenter: AddressFormPresenter
    private lateinit var materialDialog: MaterialDialog
    private lateinit var adapterAddressType: CustomSpinnerAdapter
    private lateinit var adapterCountry: SearchableSpinnerAdapter
    private lateinit var adapterState: SearchableSpinnerAdapter
    private lateinit var adapterCity: SearchableSpinnerAdapter
    /**
     * Turns true on the first country, state or city pick. From then on, showItems and
     * showPendingItems reset the state and city choices instead of loading the saved address's
     * ones.
     */
    private var locationPicked: Boolean = false
    private var employeeId: Int = 0
    private var addressTypeId: Int = 0
    /**
     * The default is true, but onCreate overwrites it with the "isNew" extra, which defaults to
     * false. So an intent without that extra opens in edit mode and must carry "addressdata".
     */
    private var isNewAddress: Boolean = true
    private var isPrimaryAvailable: Boolean = false
    private var isSecondaryAvailable: Boolean = false
    private var isProfileNotSet: Boolean = false
    private lateinit var arrayListAddressType: ArrayList<Result>
    private lateinit var arrayListCountry: ArrayList<SpinnerModel>
    private lateinit var arrayListState: ArrayList<SpinnerModel>
    private lateinit var arrayListCity: ArrayList<SpinnerModel>
    private lateinit var binding: ProfileFormBinding2
    /**
     * -1 means nothing is chosen. These ids go into the request unchanged, and only the
     * presenter's validation decides whether -1 is accepted.
     */
    private var countryId: Int = -1
    private var stateId: Int = -1
    private var cityId: Int = -1
    private var countryName: String = ""
    private var stateName: String = ""
    private var cityName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize View Binding
        binding = ProfileFormBinding2.inflate(layoutInflater)
        setContentView(binding.root)

        // The !! throws if the activity's theme gives it no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        viewModel.beacon("hris", "profile-address-edit")

        // Initialize presenter

        presenter = AddressFormPresenter(this)


        // Initialize collections
        arrayListAddressType = ArrayList()
        arrayListCountry = ArrayList()
        arrayListState = ArrayList()
        arrayListCity = ArrayList()
        adapterCountry = SearchableSpinnerAdapter(this)
        adapterState = SearchableSpinnerAdapter(this)
        adapterCity = SearchableSpinnerAdapter(this)

        // Extract intent extras
        isProfileNotSet = intent.getBooleanExtra("isProfileNotSet", false)
        isPrimaryAvailable = intent.getBooleanExtra("isPrimaryAvailable", false)
        isSecondaryAvailable = intent.getBooleanExtra("isSecondaryAvailable", false)
        isNewAddress = intent.getBooleanExtra("isNew", false)
        // If "employeeid" is missing, this is -1, and buildAddressRequest then sends
        // FormState.employeeName instead.
        employeeId = intent.getIntExtra("employeeid", -1)
        addressTypeId = intent.getIntExtra("addresstypeid", 0)

        // Edit mode requires the "addressdata" parcelable and non-null country, state and city
        // ids. A missing value throws through !!, and non-numeric id text throws from toInt().
        if (!isNewAddress) {
            addressdata = intent.getParcelableExtra<AddressModel>("addressdata")!!
            binding.inputOne.setText(addressdata.addressLine1)
            binding.inputThree.setText(addressdata.pincode)
            binding.labelFive.setText(addressdata.countryName)
            binding.labelSix.setText(addressdata.stateName)
            binding.labelFour.setText(addressdata.cityName)
            countryId = addressdata.countryId!!.toInt()
            stateId = addressdata.stateId!!.toInt()
            cityId = addressdata.cityId!!.toInt()

            // Handle addressLine2 with null check
            if (addressdata.addressLine2!! != "null") {
                binding.inputTwo.setText(addressdata.addressLine2)
            } else {
                binding.inputTwo.setText("")
            }
        }

        // Setup spinner adapter
        adapterAddressType = CustomSpinnerAdapter(
            this,
            R.layout.layout_tv_item_spin,
            arrayListAddressType
        )
        // The spinner starts out empty and gets its items when showRecords fills
        // arrayListAddressType.
        binding.spinner.setAdapter(adapterAddressType)

        // Load initial data
        presenter.loadAddressTypes(
            isPrimaryAvailable,
            isSecondaryAvailable,
            addressTypeId
        )

        // Update UI based on create vs edit
        if (isNewAddress) {
            supportActionBar!!.setTitle("Add New Address")
            binding.submitButton.setText("ADD")
        } else {
            supportActionBar!!.setTitle("Update Address")
            binding.submitButton.setText("SAVE")
        }

        setupClickListeners()
    }

    /**
     * Set up click listeners for all interactive UI elements.
     */
    fun setupClickListeners() {
        binding.submitButton.setOnClickListener(View.OnClickListener { view -> this.onSaveClick(view) })
        binding.rowThree.setOnClickListener(View.OnClickListener { view -> this.onCountryClick(view) })
        binding.rowFour.setOnClickListener(View.OnClickListener { view -> this.onStateClick(view) })
        binding.rowTwo.setOnClickListener(View.OnClickListener { view -> this.onCityClick(view) })
        binding.formLayout.setOnClickListener(View.OnClickListener { view -> this.onKeyboardDismissClick(view) })
        binding.contentLayout.setOnClickListener(View.OnClickListener { view -> this.onContainerTapClick(view) })
    }

    /**
     * The trimmed text and the spinner position go to the presenter's check. addressLine2 is not
     * part of it. The request is built and saved only when validateAddress returns true.
     */
    private fun onSaveClick(view: View) {
        val selectedPosition = binding.spinner.getSelectedItemPosition()
        val addressLine1 = binding.inputOne.getText().toString().trim()
        val pincode = binding.inputThree.getText().toString().trim()

        if (presenter.validateAddress(selectedPosition, addressLine1, countryId, stateId, cityId, pincode)) {
            presenter.saveAddress(this.buildAddressRequest())
        }
    }

    private fun onCountryClick(view: View) {
        // The dialog opens with the current countryId preselected. A pick calls loadStates with
        // true and has already set locationPicked, so when states arrive, showItems resets the
        // state and city choices.
        pickerDialog = SearchListDialog.newInstance(arrayListCountry, countryId)
        pickerDialog.setSelectionListener(object : OnItemSelectedListener {
            override fun onItemSelected(displayname: String, id: Int) {
                countryName = displayname
                countryId = id
                locationPicked = true
                binding.labelFive.setText(countryName)
                presenter.loadStates(countryId.toString(), true)
            }
        })
        pickerDialog.show(supportFragmentManager, "CountryList")
    }

    private fun onStateClick(view: View) {
        // The state list stays empty until states for a country have arrived, so this blocks
        // opening an empty picker.
        if (arrayListState.isEmpty()) {
            AppUtils.showToast(this, "Please select country first", Toast.LENGTH_SHORT)
            return
        }
        pickerDialog = SearchListDialog.newInstance(arrayListState, stateId)
        pickerDialog.setSelectionListener(object : OnItemSelectedListener {
            override fun onItemSelected(displayname: String, id: Int) {
                stateName = displayname
                stateId = id
                locationPicked = true
                binding.labelSix.setText(stateName)
                // When these cities arrive, showPendingItems sees locationPicked is true and
                // clears cityId to -1.
                presenter.loadCities(stateId.toString(), true)
            }
        })
        pickerDialog.show(supportFragmentManager, "StateList")
    }

    private fun onCityClick(view: View) {
        // The city list is emptied in showItems each time states reload, so a new country forces a
        // new state pick first.
        if (arrayListCity.isEmpty()) {
            AppUtils.showToast(this, "Please select State first", Toast.LENGTH_SHORT)
            return
        }
        pickerDialog = SearchListDialog.newInstance(arrayListCity, cityId)
        pickerDialog.setSelectionListener(object : OnItemSelectedListener {
            override fun onItemSelected(displayname: String, id: Int) {
                cityName = displayname
                cityId = id
                // A city pick only records the choice, because no lower level exists to load.
                locationPicked = true
                binding.labelFour.setText(cityName)
            }
        })
        pickerDialog.show(supportFragmentManager, "CityList")
    }

    private fun onKeyboardDismissClick(view: View) {
        this.hideKeyboardOnContainer()
    }

    private fun onContainerTapClick(view: View) {
        this.hideKeyboardOnContainer()
    }

    /**
     * The form container and the outer layout both route their taps here, so tapping outside a
     * field closes the keyboard.
     */
    fun hideKeyboardOnContainer() {
        this.hideKeyboard(binding.formLayout)
    }

    // --- Presenter callback implementations ---

    override fun showLoading() {
        // Each call makes a new dialog and replaces the field. hideLoading dismisses only the
        // latest one and throws if no dialog was ever shown.
        materialDialog = MaterialDialog.Builder(this)
            .title(R.string.app_name)
            .cancelable(false)
            .content(R.string.please_wait)
            .progress(true, 0)
            .show()
    }

    override fun hideLoading() {
        materialDialog.dismiss()
    }

    /**
     * Fills the country list. In edit mode it then loads the saved address's states with false,
     * the flag that the country picker passes as true.
     */
    override fun showHistory(countries: ArrayList<SpinnerModel>) {
        arrayListCountry.clear()
        arrayListCountry.addAll(countries)
        adapterCountry!!.notifyDataSetChanged()
        if (!isNewAddress) presenter.loadStates(addressdata.countryId!!, false)
    }

    /**
     * Replaces the states and always empties the cities. In edit mode before any pick, it loads
     * the saved state's cities. Otherwise it clears the state and city ids to -1 and resets both
     * labels.
     */
    override fun showItems(states: ArrayList<SpinnerModel>) {
        arrayListState.clear()
        arrayListState.addAll(states)
        adapterState!!.notifyDataSetChanged()
        arrayListCity.clear()
        if (!isNewAddress && !locationPicked) {
            presenter.loadCities(addressdata.stateId!!, false)
        } else {
            stateId = -1
            cityId = -1
            binding.labelSix.setText("Select State")
            binding.labelFour.setText("No Option")
        }
    }

    /**
     * In edit mode before any pick, the saved cityId and label are kept. After a pick, or for a
     * new address, the city choice is cleared.
     */
    override fun showPendingItems(cities: ArrayList<SpinnerModel>) {
        arrayListCity.clear()
        arrayListCity.addAll(cities)
        adapterCity!!.notifyDataSetChanged()
        if (isNewAddress || locationPicked) {
            cityId = -1
            binding.labelFour.setText("Select City")
        }
    }

    /**
     * Fills the address types, then requests countries, so countries load only after types arrive.
     */
    override fun showRecords(addressTypes: ArrayList<Result>) {
        arrayListAddressType.clear()
        arrayListAddressType.addAll(addressTypes)
        adapterAddressType!!.notifyDataSetChanged()
        if (!isNewAddress) {
            var index = 0
            while (index < arrayListAddressType.size) {
                val item = arrayListAddressType.get(index)
                // This is a substring test, and the first match wins. With a saved id of "1", an
                // earlier item whose displayValue is "12" would be selected before one equal to
                // "1".
                if (item.displayValue!!.contains(addressdata.addressTypeId!!)) {
                    binding.spinner.setSelection(index)
                    break
                }
                index++
            }
        }
        presenter.loadCountries(false)
    }

    override fun showError(message: String) {
        AppUtils.showSnackbar(
            binding.formLayout, message,
            Snackbar.LENGTH_LONG, ContextCompat.getColor(this, R.color.app_dark)
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation behaves the same as the back button.
        this.onBackPressed()
        return true
    }

    /**
     * Hide keyboard from window.
     * @param view View to find token from
     */
    fun hideKeyboard(view: View) {
        // Uses the window token of the given view, so that view must be attached to a window for
        // the call to take effect.
        val keyboard = getBaseContext().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        keyboard.hideSoftInputFromWindow(view.getWindowToken(), 0)
    }

    fun buildAddressRequest(): JsonObject {
        val request = JsonObject()
        request.addProperty("addressline1", binding.inputOne.getText().toString().trim())
        request.addProperty("addressline2", binding.inputTwo.getText().toString().trim())
        request.addProperty("pincode", binding.inputThree.getText().toString().trim())
        // Reads the type from the list at the spinner's position. This needs showRecords to have
        // filled the list; otherwise the lookup is out of range.
        request.addProperty("addresstypeid", arrayListAddressType.get(binding.spinner.getSelectedItemPosition()).displayValue)
        request.addProperty("countryid", countryId)
        request.addProperty("stateid", stateId)
        request.addProperty("cityid", cityId)
        // Only an edit sends employeeaddressid, and it is the field that ties the request to an
        // existing record.
        if (!isNewAddress) request.addProperty("employeeaddressid", addressdata.employeeAddressId)
        if (employeeId != -1) request.addProperty("employeeid", employeeId)
        else request.addProperty("employeeid", FormState.employeeName)
        return request
    }

    override fun onRefresh() {
        AppUtils.showToast(this, "Successfully saved!", Toast.LENGTH_LONG)
        // Returns result code 1 with an empty intent, which the calling screen can check before
        // the activity finishes.
        setResult(1, Intent())
        finish()
    }
}
