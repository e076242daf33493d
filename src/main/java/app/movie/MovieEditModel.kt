/*
 * Holds one movie entry with its genre id and name as four nullable strings, and implements
 * Parcelable so it can travel in an Android Parcel. Equality, hashing and the Parcel round trip
 * all use the same four fields in the same order.
 */
package app.movie

import android.os.Parcel
import android.os.Parcelable

class MovieEditModel(
    val employeeMovieId: String?,
    val movie: String?,
    val movieGenreId: String?,
    val movieGenreName: String?
) : Parcelable {
    /**
     * Returns true only when all four strings match by value, with null matching only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MovieEditModel) return false

        if (employeeMovieId != other.employeeMovieId) return false
        if (movie != other.movie) return false
        if (movieGenreId != other.movieGenreId) return false
        if (movieGenreName != other.movieGenreName) return false

        return true
    }
    /**
     * Example: a lone employeeMovieId hash h becomes 29791*h (31 cubed), while a lone
     * movieGenreName hash passes through unchanged.
     */
    override fun hashCode(): Int {
        var result = employeeMovieId?.hashCode() ?: 0
        result = 31 * result + (movie?.hashCode() ?: 0)
        result = 31 * result + (movieGenreId?.hashCode() ?: 0)
        result = 31 * result + (movieGenreName?.hashCode() ?: 0)
        return result
    }
    override fun toString(): String {
        return "MovieEditModel(employeemovieid=$employeeMovieId, movie=$movie, moviegenreid=$movieGenreId, moviegenrename=$movieGenreName)"
    }
    /**
     * Reads the four strings in the same order that writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(employeeMovieId)
        parcel.writeString(movie)
        parcel.writeString(movieGenreId)
        parcel.writeString(movieGenreName)
    }
    /**
     * Zero signals that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
    /**
     * Named CREATOR so Android can find this static field to rebuild MovieEditModel instances.
     */
    companion object CREATOR : Parcelable.Creator<MovieEditModel> {
        override fun createFromParcel(parcel: Parcel): MovieEditModel {
            return MovieEditModel(parcel)
        }
        override fun newArray(size: Int): Array<MovieEditModel?> {
            return arrayOfNulls(size)
        }
    }
}
