/*
 * An AppPauseSignal fixed to 5000 and the name "Background".
 */
package ads.mediation;

public final class BackgroundTimeout extends AppPauseSignal {
    public BackgroundTimeout() {
        super(5000, "Background");
    }
}
