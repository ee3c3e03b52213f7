// Stand-in for FairBid's handler of a sent event's answer (issue #4 replaces it).
package ads.mediation;

public interface ResponseHandler {
}
