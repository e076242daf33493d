/*
 * Reports an address fetch as loaded addresses, none, or an error.
 */
package address

import address2.AddressModel

interface AddressListCallback {
    fun onNoAddresses(noAddresses:ArrayList<AddressModel>)
    fun onError(msg: String, no: String)
    fun onAddressesLoaded(List:ArrayList<AddressModel>)
}
