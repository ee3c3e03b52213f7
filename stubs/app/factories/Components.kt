// Stand-in for the Dagger-made components of the layout library (DivKit), renamed into app.factories, that app/factories' providers build: plain holders of what they are built from.
package app.factories

import android.content.Context

class ReporterComponent

class BannerController

class ContextHolder

class ConfigComponent

class ConfigHolder

class ContextComponent(val context: Context, val controller: BannerController)

class ModProcessor(val context: Context, val executor: executor.TaskExecutor, val contextHolder: ContextHolder)

class ProcessorHolder(val processor: ModProcessor, val service: ServiceComponent)

class ProcessorComponent(
    val stage: pipeline.Stage,
    val link: pipeline.StageLink,
    val input: pipeline.StageInput,
    val config: core.Config
)

class ServiceHolder(val config: ConfigComponent, val processor: ProcessorComponent)

class PairComponent(val first: settings.Setting, val second: settings.Setting)

class SessionComponent(val source: source.DataSource)

class ServiceComponent(
    val config: ContextHolder,
    val session: core.SessionManager,
    val sessionStore: core.SessionStore,
    val executor: core.EventExecutor,
    val clock: core.ClockSource,
    val event: core.EventSource,
    val network: core.NetworkState,
    val crypto: crypto.Crypto,
    val storage: core.Storage,
    val log: logging.Logger,
    val preferences: core.Preferences,
    val timer: core.TimerSource,
    val lifecycle: core.LifecycleTracker,
    val service: core.ServiceState,
    val dispatcher: core.Dispatcher,
    val scheduler: core.Scheduler,
    val reporter: core.Reporter,
    val identity: identity.Identity,
    val extra: core.Extras
)
