/*
 * Holds one address as fourteen nullable string fields and lets it cross Android component
 * boundaries as a Parcelable. An instance is built either from explicit values or from a Parcel.
 * writeToParcel writes the fields in the same order the Parcel constructor reads them, so the two
 * lists must stay aligned. The companion CREATOR hands parcels to the nested creator, which calls
 * the Parcel constructor. equals, hashCode and toString all cover the same fourteen fields.
 */
package address2

import android.os.Parcel
import android.os.Parcelable

/**
 * <h1>AddressModel</h1>
 */
class AddressModel : Parcelable {
   /**
    * Every field, ids and the view-only flag included, is a nullable String that defaults to null,
    * so nothing here parses or validates values.
    */
   var isViewOnly: String?=null
   var employeeAddressId: String?=null
   var addressId: String?=null
   var addressLine1: String?=null
   var addressLine2: String?=null
   var countryId: String?=null
   var countryName: String?=null
   var stateId: String?=null
   var stateName: String?=null
   var cityId: String?=null
   var cityName: String?=null
   var pincode: String?=null
   var addressTypeId: String?=null
   var addressTypeName: String?=null

   /**
    * Constructor with parameters.
    */
   constructor(isViewOnly: String?,
               employeeAddressId: String?,
               addressId: String?,
               addressLine1: String?,
               addressLine2: String?,
               countryId: String?,
               countryName: String?,
               stateId: String?,
               stateName: String?,
               cityId: String?,
               cityName: String?,
               pincode: String?,
               addressTypeId: String?,
               addressTypeName: String?) {

      // Arguments are stored exactly as given, nulls included, each into the property of the same
      // name.
      this.isViewOnly = isViewOnly
      this.employeeAddressId = employeeAddressId
      this.addressId = addressId
      this.addressLine1 = addressLine1
      this.addressLine2 = addressLine2
      this.countryId = countryId
      this.countryName = countryName
      this.stateId = stateId
      this.stateName = stateName
      this.cityId = cityId
      this.cityName = cityName
      this.pincode = pincode
      this.addressTypeId = addressTypeId
      this.addressTypeName = addressTypeName
   }

   /**
    * Constructor with Parcel.
    */
   constructor(parcel: Parcel) {
      // A Parcel carries no field names, so reads must follow the exact order of writeToParcel;
      // swapping two lines would silently put, say, the country name into countryId. A null
      // written with writeString reads back as null.
      this.isViewOnly = parcel.readString()
      this.employeeAddressId = parcel.readString()
      this.addressId = parcel.readString()
      this.addressLine1 = parcel.readString()
      this.addressLine2 = parcel.readString()
      this.countryId = parcel.readString()
      this.countryName = parcel.readString()
      this.stateId = parcel.readString()
      this.stateName = parcel.readString()
      this.cityId = parcel.readString()
      this.cityName = parcel.readString()
      this.pincode = parcel.readString()
      this.addressTypeId = parcel.readString()
      this.addressTypeName = parcel.readString()
   }

   /**
    * Returns 0 because only strings are written and no file descriptors are involved.
    */
   override public fun describeContents(): Int {
      return 0
   }

   /**
    * Holds the creator used to build objects from a Parcel.
    */
   companion object {
      @JvmField
      val CREATOR = AddressModelCreator()
   }

   /**
    * Creates objects of this model from a Parcel.
    */
   class AddressModelCreator : Parcelable.Creator<AddressModel> {
      /**
       * Delegates to the Parcel constructor, so the read order lives in one place.
       */
      override public fun createFromParcel(parcel: Parcel): AddressModel {
         return AddressModel(parcel)
      }
      
      /**
       * Slots start as null and are filled by the caller.
       */
      override public fun newArray(size: Int): Array<AddressModel?> {
         return arrayOfNulls(size)
      }
   }

   /**
    * Writes the fourteen fields in declaration order, matching the Parcel constructor; flags is
    * not used because no nested Parcelable is written.
    */
   override public fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(this.isViewOnly)
      parcel.writeString(this.employeeAddressId)
      parcel.writeString(this.addressId)
      parcel.writeString(this.addressLine1)
      parcel.writeString(this.addressLine2)
      parcel.writeString(this.countryId)
      parcel.writeString(this.countryName)
      parcel.writeString(this.stateId)
      parcel.writeString(this.stateName)
      parcel.writeString(this.cityId)
      parcel.writeString(this.cityName)
      parcel.writeString(this.pincode)
      parcel.writeString(this.addressTypeId)
      parcel.writeString(this.addressTypeName)
   }

   /**
    * Two models are equal only when all fourteen fields match by ==, where null equals null; null
    * or any non-AddressModel gives false.
    */
   override public fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AddressModel) return false
      
      if (this.isViewOnly != other.isViewOnly) return false
      if (this.employeeAddressId != other.employeeAddressId) return false
      if (this.addressId != other.addressId) return false
      if (this.addressLine1 != other.addressLine1) return false
      if (this.addressLine2 != other.addressLine2) return false
      if (this.countryId != other.countryId) return false
      if (this.countryName != other.countryName) return false
      if (this.stateId != other.stateId) return false
      if (this.stateName != other.stateName) return false
      if (this.cityId != other.cityId) return false
      if (this.cityName != other.cityName) return false
      if (this.pincode != other.pincode) return false
      if (this.addressTypeId != other.addressTypeId) return false
      if (this.addressTypeName != other.addressTypeName) return false
      
      return true
   }

   /**
    * Folds the fields in declaration order with multiplier 31, counting null as 0, so it agrees
    * with equals. For example, if only isViewOnly is "1" (hash 49), the result is 49 times 31
    * thirteen more times, wrapping on Int overflow. Because the fields are var, changing one after
    * storing the model in a HashSet or as a map key changes its hash.
    */
   override public fun hashCode(): Int {
      var result = 0
      result = 31 * result + (this.isViewOnly?.hashCode() ?: 0X0)
      result = 31 * result + (this.employeeAddressId?.hashCode() ?: 0X0)
      result = 31 * result + (this.addressId?.hashCode() ?: 0X0)
      result = 31 * result + (this.addressLine1?.hashCode() ?: 0X0)
      result = 31 * result + (this.addressLine2?.hashCode() ?: 0X0)
      result = 31 * result + (this.countryId?.hashCode() ?: 0X0)
      result = 31 * result + (this.countryName?.hashCode() ?: 0X0)
      result = 31 * result + (this.stateId?.hashCode() ?: 0X0)
      result = 31 * result + (this.stateName?.hashCode() ?: 0X0)
      result = 31 * result + (this.cityId?.hashCode() ?: 0X0)
      result = 31 * result + (this.cityName?.hashCode() ?: 0X0)
      result = 31 * result + (this.pincode?.hashCode() ?: 0X0)
      result = 31 * result + (this.addressTypeId?.hashCode() ?: 0X0)
      result = 31 * result + (this.addressTypeName?.hashCode() ?: 0X0)
      
      return result
   }

   /**
    * Labels are lowercase except isViewOnly, and a null field prints as the text null.
    */
   override public fun toString(): String {
      return "AddressModel(" +
       "isViewOnly=${this.isViewOnly}, " +
       "employeeaddressid=${this.employeeAddressId}, " +
       "addressid=${this.addressId}, " +
       "addressline1=${this.addressLine1}, " +
       "addressline2=${this.addressLine2}, " +
       "countryid=${this.countryId}, " +
       "countryname=${this.countryName}, " +
       "stateid=${this.stateId}, " +
       "statename=${this.stateName}, " +
       "cityid=${this.cityId}, " +
       "cityname=${this.cityName}, " +
       "pincode=${this.pincode}, " +
       "addresstypeid=${this.addressTypeId}, " +
       "addresstypename=${this.addressTypeName}" +
       ")"
   }
}
