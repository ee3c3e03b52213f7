// Stand-in for FairBid's cached Meta ad (an obfuscated internal; issue #4 replaces it).
package ads.mediation;

public class kb_2 {
}
