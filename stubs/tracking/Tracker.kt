// Stand-in for the layout library's (DivKit) tracker, renamed package, that app/factories' DualSwitchFactory builds.
package tracking

class Tracker(val timer: app.factories.TimerComponent, val service: app.factories.ServiceComponent)

/** The layout library's (DivKit) timer tracker and its Dagger-made factory that app/di's AppComponent builds. */
class TimerTracker

class TimerTrackerFactory(val timer: Any?, val response: Any?, val tracker: Any?) : fd.c_2<TimerTracker> {
    override fun get(): TimerTracker = TimerTracker()
}
