// Stand-in for the layout library's (DivKit) per-screen shared wrapper, renamed into the wrapping package, that app/di's AppComponent names.
package wrapping

class SharedWrapper
