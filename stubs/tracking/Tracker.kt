// Stand-in for the layout library's (DivKit) tracker, renamed package, that app/factories' DualSwitchFactory builds.
package tracking

class Tracker(val timer: app.factories.TimerComponent, val service: app.factories.ServiceComponent)
