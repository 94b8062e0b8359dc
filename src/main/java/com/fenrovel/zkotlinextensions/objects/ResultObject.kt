package com.fenrovel.zkotlinextensions.objects

/**
 * The state of an operation: [Loading] with any partial data, failed with an [Error], or done with [Success].
 */
sealed class ResultObject<T> {
    data class Loading<T>(val partialData: T?) : ResultObject<T>()
    data class Error<T>(val throwable: Throwable) : ResultObject<T>()
    data class Success<T>(val data: T) : ResultObject<T>()
}

/**
 * Filters the list held by this result (data or partial data) with [predicate].
 * An exception thrown while filtering is returned as [ResultObject.Error].
 */
inline fun <reified T> ResultObject<List<T>>.filterResultObject(predicate: (T) -> Boolean): ResultObject<List<T>> {
    return try {
        // A Loading with null partial data stays Loading with null. An Error is rebuilt, so only
        // its throwable carries over.
        when(this) {
            is ResultObject.Loading -> ResultObject.Loading(partialData?.filter(predicate))
            is ResultObject.Error -> ResultObject.Error(throwable)
            is ResultObject.Success -> ResultObject.Success(data.filter(predicate))
        }
    } catch (t: Throwable) {
        // A throw from the predicate discards any partial data and replaces a Loading state with
        // Error.
        ResultObject.Error(t)
    }
}

/**
 * Maps each element held by this result (data or partial data) with [transform].
 * An exception thrown while mapping is returned as [ResultObject.Error].
 */
inline fun <reified T, reified U, reified V: Iterable<T>> ResultObject<V>.map(transform: (T) -> U): ResultObject<List<U>> {
    return try {
        // Error is rebuilt because the result type changes from V to List<U>.
        when(this) {
            is ResultObject.Loading -> ResultObject.Loading(partialData?.map(transform))
            is ResultObject.Error -> ResultObject.Error(throwable)
            is ResultObject.Success -> ResultObject.Success(data.map(transform))
        }
    } catch (t: Throwable) {
        ResultObject.Error(t)
    }
}
