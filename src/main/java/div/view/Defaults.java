/*
 * Declares one shared helper constant, built once when the interface is initialized.
 */
package div.view;

public interface Defaults {
    public static final com.applovin.exoplayer2.a0_2 DEFAULT_HELPER = new com.applovin.exoplayer2.a0_2(18);
}
