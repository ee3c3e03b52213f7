/*
 * Declares an empty final class holding no constants at all.
 */
package com.velvovik.adapters.unity;

public final class R$font {}
