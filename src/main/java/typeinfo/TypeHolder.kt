package typeinfo

/** The type token under this package's name; see [reflect.TypeHolder]. */
typealias TypeHolder<T> = reflect.TypeHolder<T>
