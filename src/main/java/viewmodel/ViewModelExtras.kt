/*
 * Base holder for the keyed extras passed to ViewModel initializers. Subclasses decide how get
 * reads the shared map, and EmptyExtras.EMPTY returns null for every key.
 */
package viewmodel

abstract class ViewModelExtras {

    interface ExtrasKey<T>

    private val data: MutableMap<ExtrasKey<*>, Any?> = mutableMapOf()

    fun getData(): MutableMap<ExtrasKey<*>, Any?> {
        return data
    }

    abstract operator fun <T> get(key: ExtrasKey<T>): T?

    class EmptyExtras private constructor() : ViewModelExtras() {

        companion object {
            val EMPTY: EmptyExtras = EmptyExtras()
        }


        override fun <T> get(key : ExtrasKey<T>): T? {
            return null
        }
    }
}
