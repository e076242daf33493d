/*
 * Loads custom data rows for the bank-selection view. It builds a CustomDataFetcher and attaches a
 * listener that passes results to showBankRecords and errors to showError. It then starts the
 * fetch with the request and flag.
 */
package app.customdata

import app.approval2.CustomDataFetcher
import app.approval2.CustomDataListener
import app.presenter4.BankSelectionView
import model5.IdentityModel
import com.google.gson.JsonObject

class CustomDataLoader(val view: BankSelectionView) {
    fun loadCustomData(request_param: JsonObject, isViewOnly: String) {
        view.hideProgress()
        val fetcher = CustomDataFetcher()
        // The listener is attached before fetchCustomData runs, so the fetcher has its callback
        // set when the fetch starts.
        fetcher.setListener(object : CustomDataListener {
            override fun onResult(arrayListCustomData: ArrayList<IdentityModel>, isShowEmpty: Boolean) {
                view.showBankRecords(arrayListCustomData, isShowEmpty)
            }

            override fun onError(message: String, number: String) {
                view.showError(message, number)
            }
        })
        fetcher.fetchCustomData(request_param, isViewOnly)
    }
}
