// Stand-in for FairBid's banner ad holder (an obfuscated internal; issue #4 replaces it).
package ads.mediation;

public class e1_2 {
}
