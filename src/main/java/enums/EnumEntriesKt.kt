package enums

/**
 * Wraps the given enum constants into an [EnumEntries] list without copying them.
 */
fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntries<E> = EnumEntriesList(entries)
