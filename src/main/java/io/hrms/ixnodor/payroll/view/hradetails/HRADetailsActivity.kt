/*
 * Collects a single HRA detail entry (a city, a city type, a start month, an end month and three
 * text fields) and returns it as a DateRangeModel. onCreate builds the city-type spinner, attaches
 * the watcher and observers, reads any edit data from the intent and then requests the city list.
 * On save, the form is read into monthsViewModel.hraInput, and the validationResult observer
 * either shows the returned message or finishes. A valid entry goes back to the caller, or, when
 * "isFirst" is set, goes to HRADetailListActivity, whose result is passed on. Each view's tag
 * holds the stored value (a yyyy-MM-dd date or a city code) and its text holds the shown label.
 */
package io.hrms.ixnodor.payroll.view.hradetails

import android.widget.Toast
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import payroll2.CityModel
import com.whiteelephant.monthpicker.MonthPickerDialog
import app.binding.HraDetailsBinding
import app.contact.model2.Result
import app.enums.RequestStatus
import io.hrms.ixnodor.R
import io.hrms.ixnodor.payroll.view.hradetails.view.HRADetailListActivity
import java.util.Calendar
import com.afollestad.materialdialogs.MaterialDialog
import app.leave.model.CityType
import app.leave.model.DateRangeModel
import app.leave.model.HRAMonthsModel
import payroll.viewmodel.ITDeclarationViewModel
import app.hrms.spinner.CustomSpinnerAdapter
import app.text.AppUtils
import app.payroll.viewmodel.HraDetailsViewModel

class HRADetailsActivity : AppCompatActivity() {
    /**
     * Supplies the city list: getCities() starts the request and getResultLiveData() reports
     * LOADING, SUCCESS or ERROR to observeCities.
     */
    private val detailsViewModel: ITDeclarationViewModel by lazy {
        ViewModelProvider(this)[ITDeclarationViewModel::class.java]
    }

    /**
     * Takes the finished form in hraInput and the ranges passed in by the caller in
     * existingRanges, and reports an (ok, message) pair through validationResult.
     */
    private val monthsViewModel: HraDetailsViewModel by lazy {
        ViewModelProvider(this)[HraDetailsViewModel::class.java]
    }

    private lateinit var binding: HraDetailsBinding
    private var loadingDialog: MaterialDialog? = null

    /**
     * Parsed from the start-date tag each time the end-month picker is opened or returns a value,
     * and compared with the chosen end month.
     */
    private var startYear: Int = 0
    private var startMonth: Int = 0
    /**
     * Set only by populateForm in edit mode. readHraDetails keeps its id (-1 when null), and
     * observeCities uses its cityCode to pick the city label.
     */
    private var hraDetail: DateRangeModel? = null
    private var selectedCity: CityModel? = null
    private lateinit var adapterCityType: CustomSpinnerAdapter

    /**
     * Filled in CityType declaration order, so a spinner position equals that enum's ordinal,
     * which readHraDetails relies on.
     */
    private val cityTypeItems = arrayListOf<Result>()
    private val cities = arrayListOf<CityModel>()
    private val hraMonths = arrayListOf<HRAMonthsModel>()
    private val calendar = Calendar.getInstance()

    /**
     * Stay at -1 until initCurrentDate runs. They open the month picker when a date tag is still
     * empty.
     */
    private var currentYear = -1
    private var currentMonth = -1
    private var currentDay = -1

    /**
     * Rebuilds the model from the views, taking dates and the city code from tags and labels from
     * text. cityCode uses toInt on the tag, so onSaveClicked first makes sure that tag is not
     * empty.
     */
    private fun readHraDetails(): DateRangeModel {
        val totalId = binding.tvTollChildThree.tag.toString().trim()
        val dateId = binding.tvHraHeader.tag.toString().trim()
        val startDateLabel = binding.tvTollChildThree.text.toString().trim()
        val endDateLabel = binding.tvHraHeader.text.toString().trim()
        val stateName = binding.tvTollChildOne.text.toString().trim()
        val stateCode = binding.tvTollChildOne.tag.toString().trim()
        val cityTypeText =
            binding.tieTollGateChildThree.text
                .toString()
                .trim()
        val countryName =
            binding.tieTollGateChildOne.text
                .toString()
                .trim()
        val stateCodeValue =
            binding.tieTolGtoeChildTwo.text
                .toString()
                .trim()

        return DateRangeModel(
            id = hraDetail?.id ?: -1,
            startDate = totalId,
            endDate = dateId,
            startDateFormat = startDateLabel,
            endDateFormat = endDateLabel,
            city = stateName,
            cityCode = stateCode.toInt(),
            cityType = CityType.valueOf(CityType.values()[binding.spinnerHra.selectedItemPosition].name) ,
            stateCode = if (cityTypeText.isEmpty()) 0 else cityTypeText.toInt(),
            stateName = countryName,
            countryName = stateCodeValue,
        )
    }

    private fun setupRentWatcher() {
        binding.tieTollGateChildThree.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Returns early on empty text, so clearing the field keeps whichever hints
                    // were last set.
                    if (s.isNullOrEmpty()) return
                    val amount = s.toString().toInt()
                    // Above this amount the landlord fields are marked as required
                    if (amount > 8333) {
                        binding.tilTollGateChildOne.hint = "Landlord Name*"
                        binding.tilTollGateChildTwo.hint = "Landlord PAN*"
                    } else {
                        binding.tilTollGateChildOne.hint = "Landlord Name"
                        binding.tilTollGateChildTwo.hint = "Landlord PAN"
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            },
        )
    }

    /**
     * Reads the Calendar captured when the activity was constructed, not the time of each picker
     * call.
     */
    private fun initCurrentDate() {
        currentYear = calendar.get(Calendar.YEAR)
        currentMonth = calendar.get(Calendar.MONTH)
        currentDay = calendar.get(Calendar.DAY_OF_MONTH)
    }

    private fun setupCityTypeSpinner() {
        var index = 0
        // Gives each item a running id as text, so the first CityType gets "0" and its label.
        CityType.values().map {
            cityTypeItems.add(Result(index.toString(), it.label))
            index++
        }

        adapterCityType =
            CustomSpinnerAdapter(
                this,
                R.layout.item_spinner,
                cityTypeItems,
            )
        binding.spinnerHra.adapter = adapterCityType
        adapterCityType.notifyDataSetChanged()
    }

    private fun handleIntentExtras() {
        // Edit mode. The parcel must be a DateRangeModel, because populateForm is called with a
        // non-null assertion.
        if (intent.hasExtra("HRADetailsModel")) {
            supportActionBar!!.title = "Edit HRA Details"
            val detail =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(
                        "HRADetailsModel",
                        DateRangeModel::class.java,
                    )
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Parcelable>("HRADetailsModel") as? DateRangeModel
                }
            populateForm(detail!!)
        }

        // The caller's month list must be present once this key exists. It is handed to
        // monthsViewModel.existingRanges before any save can be requested.
        if (intent.hasExtra("listHRAMonths")) {
            hraMonths.addAll(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableArrayListExtra(
                        "listHRAMonths",
                        HRAMonthsModel::class.java,
                    )
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableArrayListExtra<HRAMonthsModel>("listHRAMonths")
                }!!,
            )
            monthsViewModel.existingRanges.value = hraMonths
        }
    }

    /**
     * With "isFirst" set, the entry opens the list screen and this activity stays open until
     * listLauncher passes the list's result back. Otherwise the entry is returned at once.
     */
    private fun finishWithResult(model: DateRangeModel) {
        if (intent.getBooleanExtra("isFirst", false)) {
            val listIntent = Intent(this, HRADetailListActivity::class.java)
            listIntent.putExtra("HRADetailsModel", model)
            listLauncher.launch(listIntent)
        } else {
            val resultIntent = Intent()
            resultIntent.putExtra("HRADetailsModel", model)
            // "position" is copied back unchanged, and only when the caller supplied it.
            if (intent.hasExtra("position")) {
                resultIntent.putExtra(
                    "position",
                    intent.getIntExtra("position", -1),
                )
            }
            setResult(RESULT_OK, resultIntent)
            finish()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = HraDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.activity = this

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = "Add HRA Details"

        // The observers are registered before handleIntentExtras and getCities. Because
        // populateForm sets hraDetail before the cities arrive, the SUCCESS branch can match its
        // cityCode.
        setupCityTypeSpinner()
        initCurrentDate()
        setupRentWatcher()
        observeCities()
        observeSaveResult()

        handleIntentExtras()

        detailsViewModel.getCities()
    }

    /**
     * The city tag is set only by populateForm or by the city picker result. The null-safe call
     * treats a missing tag as empty.
     */
    fun onSaveClicked() {
        if (binding.tvTollChildOne.tag?.toString().isNullOrEmpty()) {
            AppUtils.showToast(this, "Please select city", Toast.LENGTH_SHORT)
            return
        }
        // Assigning hraInput is the only save step here. The outcome comes back through
        // validationResult in observeSaveResult, which reads this same value.
        monthsViewModel.hraInput.value = readHraDetails()
    }

    fun openCityPicker() {
        val i = Intent(this, CititesActivity::class.java)
        i.putParcelableArrayListExtra("cities", cities)
        cityLauncher.launch(i)

        // Runs after launch, so the picker opens with a slide-up and fade-out transition.
        overridePendingTransition(R.anim.slide_up, R.anim.fade_out)
    }

    fun onStartDateClicked() {
        pickMonth(binding.tvTollChildThree)
    }

    fun onEndDateClicked() {
        // The end month is parsed against the start tag in showMonthPicker, so it cannot be picked
        // until a start exists.
        if (binding.tvTollChildThree.tag.toString().isEmpty()) {
            AppUtils.showToast(this, "Please select start date first", Toast.LENGTH_SHORT)
            return
        }
        pickMonth(binding.tvHraHeader)
    }

    /**
     * Tags are "yyyy-MM-dd" with a 1-based month, but the picker is 0-based: "2024-03-01" opens at
     * year 2024, month index 2.
     */
    fun pickMonth(textView: TextView) {
        val dateTag =
            textView.tag.toString()
                .trim()

        if (dateTag.isEmpty()) {
            showMonthPicker(textView, currentYear, currentMonth)
        } else {
            val parts = dateTag.split("-")
            showMonthPicker(
                textView,
                parts[0].toInt(),
                parts[1].toInt() - 1,
            )
        }
    }

    private fun showMonthPicker(
        textView: TextView,
        year: Int,
        month: Int,
    ) {
        val dialog =
            MonthPickerDialog.Builder(
                this,
                { selectedMonth, selectedYear ->
                    if (textView == binding.tvHraHeader) {
                        val startDate = binding.tvTollChildThree.tag.toString()
                        startYear = startDate.split("-")[0].toInt()
                        startMonth = startDate.split("-")[1].toInt() - 1

                        // A year before the start year, or a month before the start month within it, is rejected.
                        if (selectedYear < startYear || (selectedYear == startYear && selectedMonth < startMonth)) {
                            AppUtils.showToast(this, "Please select valid date", Toast.LENGTH_SHORT)
                            textView.text = ""
                            textView.tag = ""
                        } else {
                            // The end tag carries the last day of the month as given by
                            // AppUtils.getDaysInMonth, while the start tag always ends in "-01".
                            val actualMonth = selectedMonth + 1
                            val zeroPad = AppUtils.zeroPad(actualMonth)
                            val dayCount =
                                AppUtils.getDaysInMonth(
                                    "$selectedYear-$zeroPad-01",
                                )
                            val tagValue = "$selectedYear-$zeroPad-$dayCount"
                            val isoDate = AppUtils.formatMonthYear(tagValue)
                            textView.text = isoDate
                            textView.tag = tagValue
                        }
                    } else {
                        // Start-month branch: the label is the short month name plus the year, and
                        // the tag is the first day of that month.
                        textView.text =
                            AppUtils.shortMonthNamesList()[selectedMonth] +
                            " " + selectedYear
                        textView.tag =
                            selectedYear.toString() +
                            "-" +
                            AppUtils.zeroPad(selectedMonth + 1) +
                            "-01"

                        // If an end date already exists and now falls before the new start, it is
                        // cleared. For example, end "2024-03-31" with a new start of "2024-05-01"
                        // clears it. Only year and month are compared.
                        if (binding.tvHraHeader.tag.toString().isNotEmpty()) {
                            val endDateLabel = binding.tvHraHeader.tag.toString().split("-")
                            val startDateLabel = binding.tvTollChildThree.tag.toString().split("-")
                            if (endDateLabel[0].toInt() < startDateLabel[0].toInt()) {
                                binding.tvHraHeader.text = ""
                                binding.tvHraHeader.tag = ""
                            } else if (endDateLabel[0].toInt() == startDateLabel[0].toInt() && endDateLabel[1].toInt() < startDateLabel[1].toInt()) {
                                binding.tvHraHeader.text = ""
                                binding.tvHraHeader.tag = ""
                            }
                        }
                    }
                },
                year,
                month,
            )

        // Both branches show the same dialog, and the end branch first reloads startYear and
        // startMonth from the start tag.
        if (textView == binding.tvHraHeader) {
            val startDate = binding.tvTollChildThree.tag.toString()

            startYear = startDate.split("-")[0].toInt()
            startMonth = startDate.split("-")[1].toInt()
            dialog.build().show()
        } else {
            dialog.build().show()
        }
    }

    /**
     * Writes stored values into tags and labels into text, so that readHraDetails and pickMonth
     * read back the same formats.
     */
    private fun populateForm(model: DateRangeModel) {
        hraDetail = model
        binding.tvTollChildThree.text =
            model.startDateFormat
        binding.tvHraHeader.text =
            model.endDateFormat
        binding.tvTollChildThree.tag = model.startDate
        binding.tvHraHeader.tag = model.endDate
        binding.tvTollChildOne.text = model.city
        binding.tvTollChildOne.tag = model.cityCode
        // METRO selects spinner position 1, and every other type selects position 2.
        if (model.cityType == CityType.METRO) {
            binding.spinnerHra.setSelection(1)
        } else {
            binding.spinnerHra.setSelection(2)
        }
        binding.tieTollGateChildThree.setText(model.stateCode.toString())
        binding.tieTollGateChildOne.setText(model.stateName)
        binding.tieTolGtoeChildTwo.setText(model.countryName)
    }

    private fun observeCities() {
        // Each LOADING shows a new dialog. On SUCCESS the cities are appended, and the label is
        // set from the first city whose displayValue equals the edited cityCode, or to "Select
        // City" when none matches.
        detailsViewModel.getResultLiveData().observe(this) { result ->
            when (result.status) {
                RequestStatus.LOADING -> {
                    showLoading()
                }

                RequestStatus.SUCCESS -> {
                    cities.addAll(result.data!!.result!!)
                    val selected =
                        cities.filter { it.displayValue == hraDetail?.cityCode }
                    binding.tvTollChildOne.text = if (selected.isNotEmpty()) selected[0].displayName else "Select City"
                    dismissLoading()
                }
                RequestStatus.ERROR -> {
                    dismissLoading()
                    AppUtils.showToast(this, result.data!!.error!!.message!!, Toast.LENGTH_SHORT)
                }
                else -> {}
            }
        }
    }

    /**
     * The dialog is indeterminate and cannot be cancelled, so only dismissLoading closes it. Each
     * call replaces the stored reference.
     */
    private fun showLoading() {
        loadingDialog =
            MaterialDialog.Builder(this)
                .title(R.string.please_wait)
                .content(R.string.loading)
                .cancelable(false)
                .progress(true, 0)
                .show()
    }

    private fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    private fun observeSaveResult() {
        // The pair is destructured into ok and message. On success the model is taken back from
        // hraInput, which onSaveClicked set before validation.
        monthsViewModel.validationResult.observe(this) { (ok, message) ->
            if (ok) finishWithResult(monthsViewModel.hraInput.value!!) else AppUtils.showToast(
                this,
                message,
                0,
            )
        }
    }

    /**
     * Registered as a property initializer, so registration happens before the activity is
     * started, as the Activity Result API requires.
     */
    private val cityLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                selectedCity =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        result.data?.getParcelableExtra(
                            "city",
                            CityModel::class.java,
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        result.data?.getParcelableExtra<Parcelable>("city") as? CityModel
                    }
                // A cancelled picker skips this block, so the previous city stays.
                binding.tvTollChildOne.text = selectedCity?.displayName
                binding.tvTollChildOne.tag = selectedCity?.displayValue
            }
        }

    /**
     * Copies the list screen's "hraDetails" list and "removedIds" into this activity's own result
     * and finishes, so the caller receives the list screen's output. A non-OK result or null data
     * leaves this screen open.
     */
    private val listLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                if (data != null) {
                    val list: ArrayList<DateRangeModel>? =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            data.getParcelableArrayListExtra("hraDetails", DateRangeModel::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            data.getParcelableArrayListExtra("hraDetails")
                        }

                    val removedIds = data.getStringExtra("removedIds")

                    val intent =
                        Intent().apply {
                            putParcelableArrayListExtra(
                                "hraDetails",
                                list,
                            )
                            putExtra("removedIds", removedIds)
                        }

                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
}
