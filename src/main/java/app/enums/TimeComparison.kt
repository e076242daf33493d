package app.enums

// Outcome of comparing a start time with an end time
enum class TimeComparison {
    /**
     * Declaration order sets ordinal values, so reordering changes ordinal() and compareTo
     * results.
     */
    START_TIME_GREATER,
    END_TIME_GREATER,
    TIME_EQUAL,
    UNDEFINED
    ;
}
