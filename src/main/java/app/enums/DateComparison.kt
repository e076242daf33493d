package app.enums

// Outcome of comparing a start date with an end date
enum class DateComparison {
    START_DATE_GREATER,
    END_DATE_GREATER,
    DATE_EQUAL,
    UNDEFINED,
    ;
}
