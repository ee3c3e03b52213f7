/*
 * Declares an empty final class that holds no constants at all.
 */
package com.velvovik.adapters.unity;

public final class R$menu {}
