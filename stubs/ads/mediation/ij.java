// Stand-in for an obfuscated FairBid SDK contract (absent from the tree) that the merged classes ExtractorFactory and MediaComponentFactory implement; none of its members is called.
package ads.mediation;

public interface ij {
}
