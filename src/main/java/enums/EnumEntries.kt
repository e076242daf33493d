package enums

/**
 * Unmodifiable list of the constants of the enum type [E], in declaration order.
 */
interface EnumEntries<E : Enum<E>> : List<E> {
}
