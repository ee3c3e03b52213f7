/*
 * A read-only Set that declares no members of its own.
 */
package cyvalia

interface PersistentSet<E> : Set<E>
