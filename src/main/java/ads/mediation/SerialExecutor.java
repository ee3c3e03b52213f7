/*
 * Bare state for running tasks one at a time: a linked list of command and executor pairs plus a
 * running flag. No scheduling logic is present here.
 */
package ads.mediation;

import java.util.LinkedList;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * Holds the pending tasks and whether a task is currently running.
 */
public final class SerialExecutor {
    public static final Logger log = Logger.getLogger(SerialExecutor.class.getName());
    /**
     * Each entry keeps the Executor its command is meant to be dispatched on.
     */
    public final LinkedList<ScheduledTask> pending = new LinkedList<>();
    public boolean running = false;

    /**
     * Pairs a Runnable with the Executor that is to run it.
     */
    public static final class ScheduledTask {
        public final Runnable command;
        public final Executor executor;

        public ScheduledTask(Runnable command, Executor executor) {
            this.command = command;
            this.executor = executor;
        }
    }

}
