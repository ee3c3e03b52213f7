// Stand-in for the layout library's (DivKit) task scheduler and its wrapper, which div/view's ServiceProvider hands out.
package scheduling

import java.util.concurrent.Executor

interface Scheduler : Executor

class SchedulerWrapper(private val scheduler: Scheduler) : Executor {
    override fun execute(command: Runnable) = scheduler.execute(command)
}

/** The layout library's (DivKit) task scheduler and its Dagger-made factory that app/di's AppComponent names. */
class TaskScheduler

class TaskSchedulerFactory : fd.c_2<TaskScheduler> {
    override fun get(): TaskScheduler = TaskScheduler()

    object InstanceHolder {
        @JvmField
        val INSTANCE = TaskSchedulerFactory()
    }
}
