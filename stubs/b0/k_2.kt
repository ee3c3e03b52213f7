// Stand-in for Compose's ComposerImpl (obfuscated b0.k_2): composes source- and compiled-form composables into plain Android views.
package b0

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.foundation.layout.BoxLayout
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.EffectRecord
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.SlotTable
import androidx.compose.ui.AlignModifier
import androidx.compose.ui.AlphaModifier
import androidx.compose.ui.BackgroundModifier
import androidx.compose.ui.BorderModifier
import androidx.compose.ui.ClickableModifier
import androidx.compose.ui.FillModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.PaddingModifier
import androidx.compose.ui.SizeModifier
import androidx.compose.ui.WeightModifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * One composition: setContent's lambda composed into [root]. Every pass rebuilds the view tree
 * from scratch (nodes are always inserted); remembered values and effects live in slot tables
 * kept by position, one for the root and one per navigation destination. A state change or a
 * navigation posts a new pass to the main looper.
 */
class k_2(
    val context: Context,
    private val root: ViewGroup,
    private val hostOwner: LifecycleOwner
) : Composer() {

    /** the applier */
    @JvmField
    val a: Any = ViewApplier

    /** inserting: nodes are created afresh on every pass */
    @JvmField
    val M: Boolean = true

    private object ViewApplier : d_2

    private var content: (() -> Unit)? = null
    private val parents = ArrayList<ViewGroup>()
    private val nodes = ArrayList<View>()
    private val groups = ArrayList<Int>()
    private val rootSlots = SlotTable()
    private var slots = rootSlots
    private val baseLocals: Map<CompositionLocal<*>, Any?> =
        mapOf(LocalContext to context, LocalLifecycleOwner to hostOwner)
    private var locals: Map<CompositionLocal<*>, Any?> = baseLocals

    private val pendingDisposals = ArrayList<EffectRecord>()
    private val pendingEffects = ArrayList<EffectRecord>()
    private val sideEffects = ArrayList<() -> Unit>()
    private val afterApply = ArrayList<() -> Unit>()
    private val disposeListeners = ArrayList<() -> Unit>()
    private val effectScope = DisposableEffectScope()

    private val handler = Handler(Looper.getMainLooper())
    private var scheduled = false
    private var composing = false
    var isDisposed = false
        private set

    init {
        live.add(this)
        hostOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) dispose()
        })
    }

    // ---- passes ----

    fun setContent(content: () -> Unit) {
        this.content = content
        composeNow()
    }

    /** Asks for a new pass, posted to the main looper (several requests make one pass). */
    fun invalidate() {
        if (isDisposed || scheduled) return
        scheduled = true
        // Passes wait for a posted main-looper message, while Compose's Recomposer waits for a
        // frame from its frame clock.
        handler.post {
            scheduled = false
            composeNow()
        }
    }

    /** Runs the whole content again into a fresh view tree, then applies effects. */
    fun composeNow() {
        val body = content ?: return
        if (isDisposed) return
        val previous = current.get()
        current.set(this)
        composing = true
        try {
            pendingEffects.clear()
            sideEffects.clear()
            afterApply.clear()
            root.removeAllViews()
            parents.clear()
            parents.add(root)
            nodes.clear()
            groups.clear()
            locals = baseLocals
            slots = rootSlots
            rootSlots.begin()
            body()
            discard(rootSlots.trim())
        } finally {
            composing = false
            current.set(previous)
        }
        applyChanges()
    }

    private fun applyChanges() {
        val disposals = ArrayList(pendingDisposals)
        pendingDisposals.clear()
        for (record in disposals) {
            val result = record.result
            record.result = null
            result?.dispose()
        }
        val effects = ArrayList(pendingEffects)
        pendingEffects.clear()
        for (record in effects) record.result = record.effect(effectScope)
        val side = ArrayList(sideEffects)
        sideEffects.clear()
        for (effect in side) effect()
        val after = ArrayList(afterApply)
        afterApply.clear()
        for (action in after) action()
    }

    /** Leaves composition for good: every effect is disposed and listeners (navigation hosts) told. */
    fun dispose() {
        if (isDisposed) return
        discard(rootSlots.clear())
        for (listener in ArrayList(disposeListeners)) listener()
        pendingEffects.clear()
        applyChanges()
        isDisposed = true
        live.remove(this)
    }

    // ---- hooks for layouts and navigation ----

    /** Adds [view] to the current parent, applies [modifier], and composes [children] inside it. */
    fun <V : View> emit(view: V, modifier: Modifier, children: (() -> Unit)? = null): V {
        parents.last().addView(view)
        applyModifier(view, modifier)
        if (children != null) {
            parents.add(view as ViewGroup)
            try {
                children()
            } finally {
                parents.removeAt(parents.size - 1)
            }
        }
        return view
    }

    /** Composes [block] with [table] as the slot table (a navigation destination's own). */
    fun <T> withSlots(table: SlotTable, block: () -> T): T {
        val saved = slots
        slots = table
        table.begin()
        try {
            return block()
        } finally {
            discard(table.trim())
            slots = saved
        }
    }

    /** Forgets a slot table: its effects are disposed when this pass is applied. */
    fun discardSlots(table: SlotTable) = discard(table.clear())

    fun afterApply(action: () -> Unit) {
        afterApply.add(action)
    }

    fun onDispose(listener: () -> Unit) {
        if (listener !in disposeListeners) disposeListeners.add(listener)
    }

    fun provide(values: Array<out ProvidedValue<*>>, children: () -> Unit) {
        val saved = locals
        val provided = HashMap(locals)
        for (value in values) provided[value.compositionLocal] = value.value
        locals = provided
        try {
            children()
        } finally {
            locals = saved
        }
    }

    private fun discard(removed: List<Any?>) {
        for (slot in removed) if (slot is EffectRecord) forget(slot)
    }

    private fun forget(record: EffectRecord) {
        if (pendingEffects.remove(record)) return
        pendingDisposals.add(record)
    }

    /**
     * Slots are matched by position alone, not by group key as in ComposerImpl, so a call added or
     * dropped earlier in a pass shifts the later slots; rememberKeyed or disposableEffect reuses a
     * shifted slot only when it is the same kind with equal keys.
     */
    private fun store(value: Any?) {
        val table = slots
        val index = if (table.readIndex >= 0 && table.readIndex == table.cursor - 1) table.readIndex else table.cursor++
        table.readIndex = -1
        val old = table.put(index, value)
        if (old is EffectRecord && old !== value) forget(old)
    }

    // ---- remember / effects ----

    private class Remembered(val keys: Array<out Any?>, val value: Any?)

    @Suppress("UNCHECKED_CAST")
    fun <T> rememberKeyed(keys: Array<out Any?>, calculation: () -> T): T {
        val table = slots
        val previous = table.peek()
        if (previous is Remembered && previous.keys.contentEquals(keys)) {
            table.cursor++
            table.readIndex = -1
            return previous.value as T
        }
        val value = calculation()
        table.readIndex = -1
        store(Remembered(keys, value))
        return value
    }

    fun disposableEffect(keys: Array<out Any?>, effect: DisposableEffectScope.() -> DisposableEffectResult) {
        val table = slots
        val previous = table.peek()
        table.readIndex = -1
        if (previous is EffectRecord && previous.keys.contentEquals(keys)) {
            table.cursor++
            return
        }
        val record = EffectRecord(keys, effect)
        store(record)
        pendingEffects.add(record)
    }

    fun sideEffect(effect: () -> Unit) {
        sideEffects.add(effect)
    }

    // ---- Composer ----

    override val skipping: Boolean get() = false
    /**
     * This value and skipping above are fixed, while ComposerImpl skips groups with unchanged
     * inputs and inserts only on a group's first composition, so here every composable body runs
     * on every pass.
     */
    override val inserting: Boolean get() = M
    override val applier: Any get() = a
    override val compoundKeyHash: Int get() = groups.hashCode()
    override val currentCompositionLocalMap: Any get() = locals

    /**
     * Does nothing here, while ComposerImpl moves past the group's slots and nodes.
     */
    override fun skipToGroupEnd() {}

    override fun startRestartGroup(key: Int): Composer {
        groups.add(key)
        return this
    }

    /**
     * Always gives a new scope, while ComposerImpl gives null for a group that needs no
     * recomposing; nothing in this class calls the scope's d.
     */
    override fun endRestartGroup(): RestartScope {
        if (groups.isNotEmpty()) groups.removeAt(groups.size - 1)
        return RestartScope()
    }

    override fun startReplaceableGroup(key: Int) {
        groups.add(key)
    }

    override fun endReplaceableGroup() {
        if (groups.isNotEmpty()) groups.removeAt(groups.size - 1)
    }

    override fun startReusableNode() {}

    /** Compiled-form node: the factory's view joins the current parent and takes the children that follow. */
    override fun createNode(factory: () -> Any?) {
        val node = factory() as View
        parents.last().addView(node)
        nodes.add(node)
        parents.add(node as ViewGroup)
    }

    override fun useNode() {
        throw IllegalStateException("this composer always inserts nodes")
    }

    override fun endNode() {
        nodes.removeAt(nodes.size - 1)
        parents.removeAt(parents.size - 1)
    }

    /**
     * ComposerImpl gives Composer.Empty here while inserting, but this returns what the table
     * holds at the cursor even though inserting is always true, so a value stored on the last pass
     * comes back.
     */
    override fun rememberedValue(): Any? {
        val table = slots
        val value = table.peek()
        table.readIndex = table.cursor
        table.cursor++
        return value
    }

    /**
     * Unlike ComposerImpl, this sends RememberObserver values no onRemembered or onForgotten
     * calls; only EffectRecord slots are disposed when they are replaced or discarded.
     */
    override fun updateRememberedValue(value: Any?) = store(value)

    override fun applyToNode(value: Any?, block: (Any?, Any?) -> Unit) {
        block(nodes.lastOrNull(), value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> consume(local: CompositionLocal<T>): T =
        if (locals.containsKey(local)) locals[local] as T else local.defaultFactory()

    /** The modifier of the node just created (compiled form's materializer). */
    fun applyToCurrentNode(modifier: Modifier) {
        nodes.lastOrNull()?.let { applyModifier(it, modifier) }
    }

    // ---- compiled-form names of ComposerImpl ----

    fun P(): Any = currentCompositionLocalMap
    fun e0(): Any? = rememberedValue()
    fun U(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()
    fun <T> k(local: CompositionLocal<T>): T = consume(local)
    fun X(): RestartScope = endRestartGroup()

    // ---- modifiers onto views ----

    private fun px(dp: Dp): Int = (dp.value * context.resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Background and border here always cover the whole view under its padding, while Compose
     * paints them inside any padding that comes before them in the chain; elements that no branch
     * below matches are dropped.
     */
    private fun applyModifier(view: View, modifier: Modifier) {
        var width: Int? = null
        var height: Int? = null
        var weight = 0f
        var gravity = -1
        var padding: IntArray? = null
        var borderWidth = 0
        var borderColor = 0
        var background: Int? = null
        modifier.foldIn(Unit) { _, element ->
            when (element) {
                // the first size on each axis wins, as an outer constraint does
                is FillModifier -> {
                    if (element.width && width == null) width = ViewGroup.LayoutParams.MATCH_PARENT
                    if (element.height && height == null) height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                is SizeModifier -> {
                    if (element.width != null && width == null) width = px(element.width)
                    if (element.height != null && height == null) height = px(element.height)
                }
                is WeightModifier -> weight = element.weight
                is AlignModifier -> gravity = element.gravity
                is PaddingModifier -> {
                    val p = padding ?: IntArray(4).also { padding = it }
                    p[0] += px(element.start)
                    p[1] += px(element.top)
                    p[2] += px(element.end)
                    p[3] += px(element.bottom)
                }
                is ClickableModifier -> {
                    if (element.enabled) {
                        val onClick = element.onClick
                        view.setOnClickListener { onClick() }
                    } else {
                        view.isClickable = false
                    }
                }
                is AlphaModifier -> view.alpha = view.alpha * element.alpha
                is BorderModifier -> {
                    borderWidth = px(element.width)
                    borderColor = element.color.toArgb()
                }
                is BackgroundModifier -> background = element.color.toArgb()
                else -> {}
            }
        }
        if (borderWidth > 0) {
            val drawable = GradientDrawable()
            drawable.setColor(background ?: 0)
            drawable.setStroke(borderWidth, borderColor)
            view.background = drawable
        } else if (background != null) {
            view.setBackgroundColor(background!!)
        }
        padding?.let { view.setPaddingRelative(it[0], it[1], it[2], it[3]) }

        val w = width ?: ViewGroup.LayoutParams.WRAP_CONTENT
        val h = height ?: ViewGroup.LayoutParams.WRAP_CONTENT
        view.layoutParams = when (val parent = view.parent) {
            is LinearLayout -> {
                val vertical = parent.orientation == LinearLayout.VERTICAL
                val params = if (weight > 0f) {
                    if (vertical) LinearLayout.LayoutParams(w, 0, weight) else LinearLayout.LayoutParams(0, h, weight)
                } else {
                    LinearLayout.LayoutParams(w, h)
                }
                if (gravity != -1) params.gravity = gravity
                params
            }
            is FrameLayout -> {
                val params = FrameLayout.LayoutParams(w, h)
                params.gravity = if (gravity != -1) gravity else (parent as? BoxLayout)?.contentGravity ?: -1
                params
            }
            else -> ViewGroup.LayoutParams(w, h)
        }
    }

    companion object {
        private val current = ThreadLocal<k_2?>()
        private val live = ArrayList<k_2>()

        /** The composition running on this thread. */
        @JvmStatic
        fun current(): k_2 = current.get()
            ?: throw IllegalStateException("Composable calls can only happen while composing (inside setContent)")

        /** A state value changed: every live composition composes again. */
        @JvmStatic
        fun invalidateAll() {
            // Compose invalidates only the scopes that read the changed state, while this code
            // tracks no reads at all.
            for (composer in ArrayList(live)) composer.invalidate()
        }
    }
}
