/*
 * Lets the user pick attendance filters: four check boxes and one of three radio options, the
 * radio choice held as 1, 2 or 3. The current filter model and an optional config arrive as
 * arguments. onViewCreated copies the model into fields and widgets, hides radios according to the
 * config and FormState, and moves the selection off a hidden radio. Only after that does it attach
 * the radio listener. The check box and radio callbacks keep the fields current. saveSelection
 * packs the fields into a new MyFloorDeskFilterModel, hands it to the activity-scoped
 * BankViewModel and dismisses the sheet.
 */
package app.attendance4

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.brireria.BankViewModel
import app.question.CommonConfigResultModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.CheckRadioBinding
import employee.dashboard.MyFloorDeskFilterModel
import io.hrms.ixnodor.R
import session.FormState

class SolteNexSheet : BottomSheetDialogFragment() {
    /**
     * These four flags mirror the check boxes; onViewCreated and onCheckChanged write them and
     * saveSelection reads them.
     */
    private var clockedIn = false
    private var clockedOut = false
    private var notClockedIn = false
    private var onLeave = false
    private var model: MyFloorDeskFilterModel? = null
    /**
     * Holds 1, 2 or 3 for the first, second or third radio, and keeps 2 when no model is passed.
     */
    private var selectedSolteNex = 2
    private lateinit var fragmentMySolteNexBSBinding: CheckRadioBinding
    private var commonConfig: CommonConfigResultModel? = null
    /**
     * Scoped to the activity, so the saved filter outlives this sheet.
     */
    private val viewModel: BankViewModel by lazy {
        ViewModelProvider(requireActivity())[BankViewModel::class.java]
    }

    companion object {
        fun newInstance(
            solteNexModel: MyFloorDeskFilterModel,
            commonConfigModel: CommonConfigResultModel?
        ): SolteNexSheet {
            val bottomSheetView = SolteNexSheet()
            val solteNexBundle = Bundle()
            solteNexBundle.putParcelable("model", solteNexModel)
            // A null config is allowed here and reads back as null, in which case the config
            // visibility rules are skipped.
            solteNexBundle.putParcelable("commonConfigModel", commonConfigModel)
            bottomSheetView.arguments = solteNexBundle
            return bottomSheetView
        }
    }

    /**
     * Checked boxes get black text and unchecked boxes get the hint color.
     */
    private fun updateCheckBoxColor(checkBox: AppCompatCheckBox, isChecked: Boolean) {
        if (isChecked) checkBox.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black
            )
        )
        else checkBox.setTextColor(ContextCompat.getColor(requireContext(), R.color.hint_color))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the theme applies before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.AppBottomLogSheetDialogTheme)
        // API 33 and above use the typed getParcelable. Older versions read untyped and use a safe
        // cast, so a value of the wrong type becomes null.
        model =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) requireArguments().getParcelable(
                "model",
                MyFloorDeskFilterModel::class.java
            ) else requireArguments().getParcelable<Parcelable>("model") as? MyFloorDeskFilterModel

        commonConfig =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) requireArguments().getParcelable(
                "commonConfigModel",
                CommonConfigResultModel::class.java
            ) else requireArguments().getParcelable<Parcelable>("commonConfigModel") as? CommonConfigResultModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentMySolteNexBSBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_floor_desk_b_s, container, false)
        fragmentMySolteNexBSBinding.setViewModel(this)
        return fragmentMySolteNexBSBinding.root
    }

    /**
     * Only this path publishes the edits; dismissing the sheet any other way leaves the view model
     * unchanged.
     */
    fun saveSelection() {
        viewModel.setDetails(
            MyFloorDeskFilterModel(
                clockedIn,
                clockedOut,
                notClockedIn,
                onLeave,
                selectedSolteNex
            )
        )
        dismiss()
    }

    /**
     * The id picks which flag to update, 1 to 4 in check box order. Any other id only recolors the
     * box.
     */
    fun onCheckChanged(view: View, id: Int) {
        val appCompatCheckBox = view as AppCompatCheckBox
        val isChecked = appCompatCheckBox.isChecked
        updateCheckBoxColor(appCompatCheckBox, isChecked)
        when (id) {
            1 -> clockedIn = isChecked
            2 -> clockedOut = isChecked
            3 -> notClockedIn = isChecked
            4 -> onLeave = isChecked
        }
    }

    private fun updateVisibility() {
        // The config can hide only the second and third radios; the first is handled by FormState
        // in onViewCreated.
        if (!commonConfig!!.isInDepartment) fragmentMySolteNexBSBinding.secondRadio.visibility = View.GONE
        if (!commonConfig!!.isInOrganization) fragmentMySolteNexBSBinding.thirdRadio.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a model the fields keep their defaults: all boxes unchecked and radio 2.
        if (model != null) {
            clockedIn = model!!.isClockedIn
            fragmentMySolteNexBSBinding.firstCheckBox.isChecked = clockedIn
            updateCheckBoxColor(fragmentMySolteNexBSBinding.firstCheckBox, clockedIn)
            clockedOut = model!!.isClockedOut
            fragmentMySolteNexBSBinding.secondCheckBox.isChecked = clockedOut
            updateCheckBoxColor(fragmentMySolteNexBSBinding.secondCheckBox, clockedOut)
            notClockedIn = model!!.isNotClockedIn
            fragmentMySolteNexBSBinding.thirdCheckBox.isChecked = notClockedIn
            updateCheckBoxColor(fragmentMySolteNexBSBinding.thirdCheckBox, notClockedIn)
            onLeave = model!!.isOnLeave
            fragmentMySolteNexBSBinding.fourthCheckBox.isChecked = onLeave
            updateCheckBoxColor(fragmentMySolteNexBSBinding.fourthCheckBox, onLeave)
            // radio button code
            fragmentMySolteNexBSBinding.radioGroup.clearCheck()
            selectedSolteNex = model!!.empFilterId
            when (model!!.empFilterId) {
                1 -> fragmentMySolteNexBSBinding.firstRadio.isChecked = true
                2 -> fragmentMySolteNexBSBinding.secondRadio.isChecked = true
                3 -> fragmentMySolteNexBSBinding.thirdRadio.isChecked = true
            }
        }
        // With no config, the second and third radios stay visible.
        if (commonConfig != null) updateVisibility()
        // Hiding an option does not uncheck it, so a hidden choice is moved to the first visible one.
        if (!FormState.confirmed) {
            // When FormState.confirmed is false, radio 1 is hidden regardless of the model.
            fragmentMySolteNexBSBinding.firstRadio.visibility = View.GONE
        }
        moveSelectionOffHiddenRadio()
        // The listener is attached only after the saved state is applied, so those checks do not
        // reach onRadioChecked. That is why selectedSolteNex is set directly above.
        setupRadioListener()
    }

    /**
     * Example: selected is 1 and the first radio is hidden; the second is hidden by config and the
     * third is visible, so the third is checked and selectedSolteNex becomes 3. If the value is
     * not 1 to 3, or no radio is visible, nothing changes.
     */
    private fun moveSelectionOffHiddenRadio() {
        val radios = listOf(
            fragmentMySolteNexBSBinding.firstRadio to 1,
            fragmentMySolteNexBSBinding.secondRadio to 2,
            fragmentMySolteNexBSBinding.thirdRadio to 3
        )
        val current = radios.firstOrNull { it.second == selectedSolteNex } ?: return
        if (current.first.visibility == View.VISIBLE) return
        val fallback = radios.firstOrNull { it.first.visibility == View.VISIBLE } ?: return
        fallback.first.isChecked = true
        selectedSolteNex = fallback.second
    }

    private fun setupRadioListener() {
        fragmentMySolteNexBSBinding.radioGroup.setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
            onRadioChecked(
                group,
                checkedId
            )
        }
    }

    /**
     * Maps the checked radio's id back to 1, 2 or 3; any other id leaves selectedSolteNex
     * unchanged.
     */
    private fun onRadioChecked(group: RadioGroup, checkedId: Int) {
        val view = group.findViewById<View>(checkedId)
        val checkedRadioButton = view as RadioButton
        when (checkedRadioButton.id) {
            R.id.firstRadio -> selectedSolteNex = 1
            R.id.secondRadio -> selectedSolteNex = 2
            R.id.thirdRadio -> selectedSolteNex = 3
        }
    }
}
