/*
 * Holds a MyFloorDeskFilterModel and a Triple result in two LiveData fields that observers of this
 * ViewModel can watch. The getters hand out the mutable instances, and the setters assign value,
 * which LiveData allows only on the main thread.
 */
package app.brireria

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import employee.dashboard.MyFloorDeskFilterModel

class BankViewModel : ViewModel() {
    private val detailsLiveData = MutableLiveData<MyFloorDeskFilterModel>()
    private val resultLiveData = MutableLiveData<Triple<String, Boolean, Long>>()

    fun getDetails(): MutableLiveData<MyFloorDeskFilterModel> = detailsLiveData
    fun getResult(): MutableLiveData<Triple<String, Boolean, Long>> = resultLiveData

    fun setDetails(model: MyFloorDeskFilterModel) {
        detailsLiveData.value = model
    }

    fun setResult(result: Triple<String, Boolean, Long>) {
        resultLiveData.value = result
    }
}
