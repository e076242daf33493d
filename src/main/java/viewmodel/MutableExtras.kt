package viewmodel

import viewmodel.ViewModelExtras.ExtrasKey

class MutableExtras @JvmOverloads constructor(initialExtras: ViewModelExtras = ViewModelExtras.EmptyExtras.EMPTY) : ViewModelExtras() {

    init {
        // Copies the entries of initialExtras once. Later puts on either map do not show in the
        // other, though the values themselves are shared.
        getData().putAll(initialExtras.getData())
    }

    // Retrieve a value from the map
     override fun <T : Any?> get(key: ExtrasKey<T>): T {
        // A missing key yields null. The cast is unchecked, so a value of the wrong type only
        // fails where it is used.
        @Suppress("UNCHECKED_CAST")
        return getData().get(key) as T
    }

    // Set a value in the map
      fun <T : Any?> set(key: ExtrasKey<T>, value: T) {
        // Replaces any earlier value for the key; a null value is kept as an entry.
        getData().put(key, value)
    }
}
