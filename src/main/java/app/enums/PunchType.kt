package app.enums

// To enumerate the available punch types
enum class PunchType {
    /**
     * Only these two punch kinds exist; declaration order sets their ordinals.
     */
    CLOCKIN,
    CLOCKOUT,
    ;
}
