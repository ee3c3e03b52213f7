// Stand-in for the layout library's (DivKit) render feature, renamed package, that app/di's NullableFactory builds from its options.
package render

class RenderFeature(val options: Options) {
    class Options
}

/** The layout library's (DivKit) render settings that app/di's AppComponent names. */
class RenderSettings
