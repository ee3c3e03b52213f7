// Stand-in for the second mediation SDK's cached-ad base under its readable name: i_2, with load() the same hook as a().
package androidx.work;

public abstract class CachedAd extends i_2 {
    public void load() {
        a();
    }
}
