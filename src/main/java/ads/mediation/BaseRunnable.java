/*
 * Runnable whose final run delegates to execute, which subclasses implement.
 */
package ads.mediation;

public abstract class BaseRunnable implements Runnable {
    @Override
    public final void run() {
        execute();
    }

    public abstract void execute();
}
