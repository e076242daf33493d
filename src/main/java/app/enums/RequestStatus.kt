package app.enums

// To enumerate loading states for asynchronous operations
enum class RequestStatus {
    /**
     * Declaration order sets ordinal values, so reordering changes ordinal() and compareTo.
     */
    SUCCESS,
    ERROR,
    LOADING
    ;
}
