// Stand-in for Google Play services' task (com.google.android.gms.tasks, not on Maven Central): a pending result.
package com.google.android.gms.tasks;

/**
 * Has no methods here, unlike the real Task with getResult and its listener methods.
 */
public abstract class Task<TResult> {
}
