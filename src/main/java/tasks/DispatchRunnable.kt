/*
 * Declares tasks.DispatchRunnable as another name for callbacks.ListenerAdapter.
 */
package tasks

typealias DispatchRunnable = callbacks.ListenerAdapter
