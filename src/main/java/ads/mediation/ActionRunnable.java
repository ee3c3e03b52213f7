/*
 * Runnable that forwards one callback to a FullscreenAdBase for the stored index. Action 0 reports
 * that index as available (true); any other action value reports a request start.
 */
package ads.mediation;

public final class ActionRunnable implements Runnable {

	public final int action;
	public final FullscreenAdBase target;
	public final int index;

	public ActionRunnable(FullscreenAdBase target, int idx, int action) {
		super();
		this.action = action;
		this.target = target;
		this.index = idx;
	}

	@Override
	public final void run() {
		switch (this.action) {
		case 0:
			this.target.notifyAvailability(this.index, true);
			return;
		default:
			this.target.notifyRequestStart(this.index);
			return;
		}
	}
}
