/*
 * Holds one mutable int result for a flow, starting at 0.
 */
package handlers

/**
 * Keeps the last result code of a flow.
 */
class ResultHandler {
    var result = 0
}
