package com.velvovik.internal

/**
 * Marks a function the shrinker must keep as a call.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class NotInlineFunction
