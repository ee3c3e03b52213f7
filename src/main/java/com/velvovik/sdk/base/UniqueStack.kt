package com.velvovik.sdk.base

class UniqueStack<T> {
    var head: Node<T>? = null

    /**
     * Any existing node with an equal value is unlinked before the value is pushed, so each value
     * appears at most once, at the head when just moved.
     */
    fun moveToFront(value: T) {
        var previousNode: Node<T>? = null
        var currentNode = head

        while (currentNode != null) {
            if (currentNode.value == value) {
                if (previousNode != null) {
                    previousNode.next = currentNode.next
                } else {
                    head = currentNode.next
                }
                break
            }
            previousNode = currentNode
            currentNode = currentNode.next
        }

        head = Node(value, head)
    }

    class Node<T>(val value: T, var next: Node<T>?)

    /**
     * Visits the values from the head; next is read before each call, so an action may remove its
     * own value.
     */
    inline fun forEach(action: (T) -> Unit) {
        var node = head
        while (node != null) {
            val next = node.next
            action(node.value)
            node = next
        }
    }
}
