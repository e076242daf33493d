package lang

typealias Function<R> = kotlin.Function<R>
