// Stand-in for the layout library's (DivKit) feature binder, controller and state, renamed into the feature package, that app/di's AppComponent names.
package feature

class FeatureBinder

class FeatureController

class FeatureState
