// Stand-in for Compose's AnimatedContentScope: the scope a navigation destination's content receives (no animation here).
package androidx.compose.animation

interface AnimatedVisibilityScope

interface AnimatedContentScope : AnimatedVisibilityScope

object AnimatedContentScopeInstance : AnimatedContentScope
