// Stand-in for FairBid's queued ad event (issue #4 replaces it).
package ads.mediation;

public class AdRequest3 {
}
