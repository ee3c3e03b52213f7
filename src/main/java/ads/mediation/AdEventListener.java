/*
 * Callback that receives an ad request together with its prepared request parameters.
 */
package ads.mediation;

public interface AdEventListener {
    void onAdEvent(AdRequest2 adRequest, RequestParams requestParams);
}
