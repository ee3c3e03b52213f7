package errors

/**
 * Thrown when an adapter is asked for a format it does not support.
 */
class UnknownAdTypeException(message: String? = null) : Exception(message)
