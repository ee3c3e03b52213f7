// Stand-in for FairBid's banner ad holder (an obfuscated internal).
package ads.mediation;

public class e1_2 {
}
