/*
 * Declares list screen callbacks: loading toggles, errors, refresh, loaded contact Results and a
 * selected profile.
 */
package app.callback2

import app.contact.model2.Result
import app.profile2.ProfilePageDetailsModel

interface ListCallback {
    fun hideLoading();
    fun showLoading();
    fun onError(message:String);
    fun onRefresh();
    fun onListLoaded(item:ArrayList<Result>);
    fun onItemSelected(data:ProfilePageDetailsModel);
}
