// Stand-in for the layout library's (DivKit) core services, renamed into the core package, that app/factories' providers take and build.
package core

import app.factories.ConfigHolder
import app.factories.PairComponent
import source.DataSource

interface Config
interface Dispatcher
interface EventExecutor
interface EventSource
interface Extras
interface LifecycleTracker
interface NetworkState
interface Preferences
interface Registry
interface Reporter
interface Scheduler
interface ServiceState
interface SessionStore
interface Storage
interface StoreSource
interface TimerSource

class ClockSource(val registry: Registry, val source: DataSource, val configHolder: ConfigHolder, val jobScheduler: jobs.JobScheduler)

class SessionManager(val registry: Registry, val pairComponent: PairComponent, val source: DataSource, val flag: Boolean)

class SourceWrapper(val source: DataSource)

class StoreWrapper(val source: StoreSource)
