/*
 * Runs one ad load for a parsed response. It takes the spot's config from
 * MarketplaceParams.spotConfigs, or the object from s_2.b() when none is stored. It applies the
 * response's demand id and the publisher id to that config, then starts the flow unit with a
 * callback. The callback either reports FAILED_TO_LOAD_AD to the listener, or wraps the unit's
 * result in an ExchangeAd, stores it on the controller and calls onAdLoaded. ResponseHandler
 * builds and posts this task only after a response has parsed and validated.
 */
package ad.marketplace;

import com.fyber.inneractive.sdk.config.IAConfigManager;
import com.fyber.inneractive.sdk.config.global.s_2;
import com.fyber.inneractive.sdk.external.ImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveInfrastructureError;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.fyber.inneractive.sdk.flow.q_2;
import com.fyber.inneractive.sdk.util.IAlog;

import java.util.HashMap;

import marketplace.LoadError;
import marketplace.LoadListener;

public final class AdLoadTask implements Runnable {
  public final InneractiveUnitController unitController;
  public final LoadListener listener;
  public final com.fyber.inneractive.sdk.interfaces.a_2 adUnit;
  public final com.fyber.inneractive.sdk.response.e_2 response;
  public final AdController adController;

  public AdLoadTask(InneractiveUnitController unitController, com.fyber.inneractive.sdk.interfaces.a_2 adUnit, com.fyber.inneractive.sdk.response.e_2 response, LoadListener listener, AdController adController) {
    this.adController = adController;
    this.response = response;
    this.adUnit = adUnit;
    this.unitController = unitController;
    this.listener = listener;
  }

  @Override
  public final void run() {

    // The controller's params provider must be a MarketplaceParams, or this cast throws
    // ClassCastException. Its spotConfigs map is filled by buildParams and keyed by spot id.
    MarketplaceParams params =
        (MarketplaceParams) this.adController.paramsProvider;
    HashMap<String, s_2> configList
        = params.spotConfigs;
    s_2 spotConfig = configList.get(this.adController.spotId);

    // Fall back to a fresh config when none was stored for this spot
    s_2 configs;
    if (spotConfig == null) {
      configs = s_2.b();
    } else {
      configs = spotConfig;
    }
    com.fyber.inneractive.sdk.config.global.e_2 overrides = new com.fyber.inneractive.sdk.config.global.e_2();
    ImpressionData impressionData = this.response.r;
    overrides.a = impressionData != null ? impressionData.getDemandId() : null;
    try {
      // Long.valueOf throws NumberFormatException for null, empty or non-numeric text. In that
      // case overrides.b stays unset and the load still goes on.
      Long publisherId =
          Long.valueOf(IAConfigManager.M.d);

      overrides.b = publisherId;
    } catch (NumberFormatException e) {
      IAlog.a("invalid publisherId", new Object[0]);
    }

    configs.a(overrides);
    com.fyber.inneractive.sdk.response.e_2 response =
        this.response;
    boolean enableDisplayAndSkipOfPrivacyAlert =
        this.adController.enableDisplayAndSkipOfPrivacyAlert;
    com.fyber.inneractive.sdk.interfaces.a_2.a_3 adObjectFetchListener = new com.fyber.inneractive.sdk.interfaces.a_2.a_3() {
      @Override
      public final void a(InneractiveInfrastructureError inneractiveInfrastructureError) {
        LoadListener listener = AdLoadTask.this.listener;
        listener.onError(LoadError.FAILED_TO_LOAD_AD);
      }

      // On the success path the result is read from the unit's c field, so adUnit must be an h_2.
      // loadedAd is set before onAdLoaded, so the controller already holds the ad when it is
      // notified.
      @Override
      public final void a(InneractiveAdRequest inneractiveAdRequest) {
        AdController controller = AdLoadTask.this.adController;
        q_2 result = ((com.fyber.inneractive.sdk.flow.h_2) AdLoadTask.this.adUnit).c;
        InneractiveUnitController unitController = AdLoadTask.this.unitController;
        controller.loadedAd = new ExchangeAd(unitController, result);
        AdController target = AdLoadTask.this.adController;
        target.onAdLoaded(target.loadedAd);
      }
    };
    com.fyber.inneractive.sdk.interfaces.a_2 adUnit =
        this.adUnit;
    com.fyber.inneractive.sdk.flow.h_2 flowUnit = (com.fyber.inneractive.sdk.flow.h_2) adUnit;
    // This is set before the call below, so the value is already in place when that call starts
    // the load.
    flowUnit.h = enableDisplayAndSkipOfPrivacyAlert;
    flowUnit.a(null, response, configs, adObjectFetchListener, null);
  }
}
