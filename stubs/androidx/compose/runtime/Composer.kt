// Stand-in for Jetpack Compose's runtime (Composer, remember, state, effects, composition locals), driving the view renderer in b0.k_2.
package androidx.compose.runtime

import b0.k_2
import kotlin.reflect.KProperty

@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.TYPE,
    AnnotationTarget.TYPE_PARAMETER,
    AnnotationTarget.PROPERTY_GETTER
)
annotation class Composable

/**
 * The composer handed to compiled-form composables (b0.j_2 is this type). Readable members first,
 * then the short names the compiled callers use.
 */
abstract class Composer {
    abstract val skipping: Boolean
    abstract val inserting: Boolean
    abstract val applier: Any
    abstract val compoundKeyHash: Int
    abstract val currentCompositionLocalMap: Any

    abstract fun skipToGroupEnd()
    abstract fun startRestartGroup(key: Int): Composer
    abstract fun endRestartGroup(): b0.RestartScope?
    abstract fun startReplaceableGroup(key: Int)
    abstract fun endReplaceableGroup()
    abstract fun startReusableNode()
    abstract fun createNode(factory: () -> Any?)
    abstract fun useNode()
    abstract fun endNode()
    abstract fun rememberedValue(): Any?
    abstract fun updateRememberedValue(value: Any?)
    abstract fun applyToNode(value: Any?, block: (Any?, Any?) -> Unit)
    abstract fun <T> consume(local: CompositionLocal<T>): T

    // compiled-form names
    fun d(key: Int): k_2 = startRestartGroup(key) as k_2
    fun e(): Boolean = skipping
    fun z() = skipToGroupEnd()
    fun r(key: Int) = startReplaceableGroup(key)
    fun C() = endReplaceableGroup()
    fun i(): Any = currentCompositionLocalMap
    fun f(): Any = applier
    fun b(): Boolean = inserting
    fun x() = startReusableNode()
    fun h(factory: () -> Any?) = createNode(factory)
    fun j() = useNode()
    fun n() = endNode()
    fun s(): Any? = rememberedValue()
    fun l(value: Any?) = updateRememberedValue(value)
    fun m(value: Any?, block: (Any?, Any?) -> Unit) = applyToNode(value, block)

    companion object {
        /** What rememberedValue gives for a slot that holds nothing yet. */
        val Empty: Any = object : Any() {
            override fun toString() = "Empty"
        }
    }
}

/** The composer of the composition running on this thread (source-form composables use it). */
val currentComposer: Composer
    get() = k_2.current()

// ---- remember ----

private fun <T> rememberKeyed(keys: Array<out Any?>, calculation: () -> T): T =
    k_2.current().rememberKeyed(keys, calculation)

fun <T> remember(calculation: () -> T): T = rememberKeyed(emptyArray(), calculation)
fun <T> remember(key1: Any?, calculation: () -> T): T = rememberKeyed(arrayOf(key1), calculation)
fun <T> remember(key1: Any?, key2: Any?, calculation: () -> T): T =
    rememberKeyed(arrayOf(key1, key2), calculation)
fun <T> remember(key1: Any?, key2: Any?, key3: Any?, calculation: () -> T): T =
    rememberKeyed(arrayOf(key1, key2, key3), calculation)
fun <T> remember(vararg keys: Any?, calculation: () -> T): T = rememberKeyed(keys, calculation)

/** Groups the content under a key; this stand-in keeps slots by position, so it only runs it. */
fun <T> key(vararg keys: Any?, block: () -> T): T = block()

// ---- state ----

interface State<out T> {
    val value: T
}

interface MutableState<T> : State<T> {
    override var value: T
    operator fun component1(): T
    operator fun component2(): (T) -> Unit
}

interface MutableIntState : MutableState<Int> {
    var intValue: Int
}

/** A value whose change asks every live composition to compose again. */
open class SnapshotMutableState<T>(initial: T) : MutableState<T> {
    /**
     * A plain field holds the value, with no snapshot system, so writes are never isolated per
     * snapshot as Compose's state writes are.
     */
    override var value: T = initial
        set(newValue) {
            if (field != newValue) {
                field = newValue
                k_2.invalidateAll()
            }
        }

    override fun component1(): T = value
    override fun component2(): (T) -> Unit = { value = it }
    override fun toString() = "MutableState(value=$value)"
}

private class SnapshotMutableIntState(initial: Int) : SnapshotMutableState<Int>(initial), MutableIntState {
    override var intValue: Int
        get() = value
        set(v) {
            value = v
        }
}

/**
 * policy is ignored; changes are always compared with equals, as under Compose's default
 * structural policy, even when another policy is passed.
 */
fun <T> mutableStateOf(value: T, policy: Any? = null): MutableState<T> = SnapshotMutableState(value)
fun mutableIntStateOf(value: Int): MutableIntState = SnapshotMutableIntState(value)
fun <T> derivedStateOf(calculation: () -> T): State<T> = object : State<T> {
    // Recomputes on every read; Compose's derivedStateOf caches the result until a state it read
    // changes.
    override val value: T get() = calculation()
}

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value
operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) {
    this.value = value
}

// ---- effects ----

interface DisposableEffectResult {
    fun dispose()
}

open class DisposableEffectScope {
    inline fun onDispose(crossinline onDisposeEffect: () -> Unit): DisposableEffectResult =
        object : DisposableEffectResult {
            override fun dispose() {
                onDisposeEffect()
            }
        }
}

fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    k_2.current().disposableEffect(arrayOf(key1), effect)

fun DisposableEffect(key1: Any?, key2: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    k_2.current().disposableEffect(arrayOf(key1, key2), effect)

fun DisposableEffect(vararg keys: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    k_2.current().disposableEffect(keys, effect)

/** Runs after every composition that reaches it. */
fun SideEffect(effect: () -> Unit) = k_2.current().sideEffect(effect)

// ---- composition locals ----

abstract class CompositionLocal<T>(internal val defaultFactory: () -> T) {
    val current: T
        get() = k_2.current().consume(this)
}

class ProvidableCompositionLocal<T>(defaultFactory: () -> T) : CompositionLocal<T>(defaultFactory) {
    infix fun provides(value: T): ProvidedValue<T> = ProvidedValue(this, value)
}

class ProvidedValue<T>(val compositionLocal: CompositionLocal<T>, val value: T)

fun <T> compositionLocalOf(policy: Any? = null, defaultFactory: () -> T): ProvidableCompositionLocal<T> =
    ProvidableCompositionLocal(defaultFactory)

/**
 * Built the same as compositionLocalOf here; in Compose a change to a static local recomposes all
 * provided content, not only its readers.
 */
fun <T> staticCompositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> =
    ProvidableCompositionLocal(defaultFactory)

fun CompositionLocalProvider(vararg values: ProvidedValue<*>, content: () -> Unit) =
    k_2.current().provide(values, content)
