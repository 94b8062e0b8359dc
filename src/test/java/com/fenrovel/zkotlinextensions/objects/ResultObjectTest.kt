/*
 * Checks that filtering and mapping a ResultObject's collection keep its Success, Loading or Error
 * state, and that a lambda which throws produces an Error holding that exception instead of
 * propagating it.
 */
package com.fenrovel.zkotlinextensions.objects

import kotlin.test.Test
import kotlin.test.assertEquals

class ResultObjectTest {
    /**
     * One shared instance, so Error results compare equal by holding the same exception object.
     */
    private val failure = IllegalStateException("failed")

    @Test
    fun filterResultObjectKeepsStateAndCatchesThrows() {
        assertEquals(ResultObject.Success(listOf(2, 4)), ResultObject.Success(listOf(1, 2, 3, 4)).filterResultObject { it % 2 == 0 })
        assertEquals(ResultObject.Loading(listOf(2)), ResultObject.Loading(listOf(1, 2)).filterResultObject { it > 1 })
        val loadingNothing: ResultObject<List<Int>> = ResultObject.Loading(null)
        // Loading with null data comes back equal, with the predicate never applied.
        assertEquals(loadingNothing, loadingNothing.filterResultObject { it > 1 })
        assertEquals(ResultObject.Error(failure), ResultObject.Success(listOf(1)).filterResultObject { throw failure })
    }

    @Test
    fun mapKeepsStateAndCatchesThrows() {
        // Mapping a Set yields a List, so setOf(1, 2) becomes listOf("1", "2").
        assertEquals(ResultObject.Success(listOf("1", "2")), ResultObject.Success(setOf(1, 2)).map { it: Int -> it.toString() })
        assertEquals(ResultObject.Error(failure), ResultObject.Error<Set<Int>>(failure).map { it: Int -> it + 1 })
        // Explicit type arguments are needed because a throwing lambda gives no result type to
        // infer.
        assertEquals(ResultObject.Error(failure), ResultObject.Loading(setOf(1)).map<Int, Int, Set<Int>> { throw failure })
    }
}
