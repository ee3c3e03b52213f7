// Stand-in for the layout library's (DivKit) task scheduler and its wrapper, which div/view's ServiceProvider hands out.
package scheduling

import java.util.concurrent.Executor

interface Scheduler : Executor

class SchedulerWrapper(private val scheduler: Scheduler) : Executor {
    override fun execute(command: Runnable) = scheduler.execute(command)
}
