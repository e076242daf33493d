package io.hrms.ixnodor.hris.profile.document.identity.view

import android.os.Bundle
import io.hrms.ixnodor.hris.personal.customedata.view.InsertUpdateCustomDataActivity
import com.google.gson.JsonObject

/**
 * Adds or edits one identity section. It is the custom-data form, opened with "isEdit" (and
 * "identitydetails" when editing) and offering the identity sections; on a save it returns
 * RESULT_OK with "isSucess" like the custom-data form.
 */
class InsertUpdateIdentityActivity : InsertUpdateCustomDataActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        intent.putExtra("isNew", !intent.getBooleanExtra("isEdit", false))
        super.onCreate(savedInstanceState)
    }

    override fun identityTypeRequest(): JsonObject {
        val params = super.identityTypeRequest()
        params.addProperty("isidentity", true)
        return params
    }
}
