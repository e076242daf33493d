/*
 * Holds an API reply of an optional error and an optional city list, with equality and hashing by
 * value.
 */
package payroll2

class CityResponse(
    val error: ApiError?,
    val result: List<CityModel>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CityResponse) return false

        if (error != other.error) return false
        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        // A null part adds 0, so with both parts null the hash is 0.
        var result1 = error?.hashCode() ?: 0
        result1 = 31 * result1 + (result?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        return "SCityModel(error=$error, result=$result)"
    }
}
