// Stand-in for FairBid's cached Meta ad (an obfuscated internal).
package ads.mediation;

public class kb_2 {
}
