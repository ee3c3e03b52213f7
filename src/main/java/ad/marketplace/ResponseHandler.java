/*
 * Turns a raw auction response body and its headers into a loadable ad. It finds a parser for the
 * response kind, parses and validates the body, and attaches the controller's GDEM signal. It then
 * looks up a flow unit creator for the same kind. Failures are reported to the listener through
 * adController.reportError, and an AdLoadTask is posted only when both a validated template and a
 * flow unit exist.
 */
package ad.marketplace;

import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.fyber.inneractive.sdk.flow.e0_2;
import com.fyber.inneractive.sdk.util.IAlog;

import java.util.Map;

import marketplace.LoadError;
import marketplace.LoadListener;

public final class ResponseHandler implements Runnable {
  public final LoadListener listener;
  public final AdController adController;
  public final com.fyber.inneractive.sdk.response.a_2 adResponse;
  public final String responseData;
  public final Map headers;
  public final InneractiveUnitController unitController;

  public ResponseHandler(AdController adController, LoadListener listener,
                         com.fyber.inneractive.sdk.response.a_2 response, String responseData,
                         Map headers, e0_2 unitController) {
    this.adController = adController;
    this.listener = listener;
    this.adResponse = response;
    this.responseData = responseData;
    this.headers = headers;
    this.unitController = unitController;
  }

  @Override
  public final void run() {
    LoadListener listener =
        this.listener;

    AdController adController =
        this.adController;
    adController.getClass();
    com.fyber.inneractive.sdk.response.b_2 responseParser =
        com.fyber.inneractive.sdk.factories.b_2.a_2.a.a(this.adResponse);
    IAlog.a("IA Exchange response handler: final headers: %s", new Object[]{headers});
    // When no parser is registered for this response kind, parsing below throws and the catch
    // reports FAILED_TO_PARSE_AD_CONTENT.
    if (responseParser != null) {
      HeaderRequest request = new HeaderRequest(headers, responseData);
      responseParser.a = responseParser.a();
      responseParser.c = new com.fyber.inneractive.sdk.response.k_2(request);
    }

    // Parse the response data and validate the result
    com.fyber.inneractive.sdk.response.e_2 impressionTemplate;
    try {
      impressionTemplate = responseParser.a(responseData);
      com.fyber.inneractive.sdk.dv.g_2 gdemSignal = adController.gdemSignal;
      if (gdemSignal != null) {
        // The signal is attached before the template is validated and handed to AdLoadTask.
        impressionTemplate.s = gdemSignal;
      }
      // A non-null error code means the parsed template failed validation. The template is then
      // discarded, so no load is posted.
      InneractiveErrorCode errorCode = impressionTemplate.a((InneractiveAdRequest) null);
      if (errorCode != null) {
        adController.reportError(LoadError.RESPONSE_VALIDATION_FAILED, listener);
        IAlog.a("failed parsing response data with error: %s", errorCode.toString());
        impressionTemplate = null;
      }
    } catch (Exception e) {
      adController.reportError(LoadError.FAILED_TO_PARSE_AD_CONTENT, listener);
      if (e.getMessage() != null) {
        IAlog.a("failed parsing response data with error: %s", e.getMessage());
      }
      impressionTemplate = null;
    }
    com.fyber.inneractive.sdk.factories.b_2 factory = com.fyber.inneractive.sdk.factories.b_2.a_2.a;
    com.fyber.inneractive.sdk.response.a_2 response = this.adResponse;
    com.fyber.inneractive.sdk.factories.b_2.b_3 factoryCreator = factory.a.get(response);

    com.fyber.inneractive.sdk.interfaces.a_2 flowUnitController;
    if (factoryCreator != null) {
      flowUnitController = factoryCreator.a();
    } else {
      flowUnitController = null;
    }
    // This check also runs after a parse or validation failure, so one response can report two
    // errors to the listener.
    if (flowUnitController == null) {
      adController.reportError(LoadError.UNSUPPORTED_AD_TYPE, listener);
      flowUnitController = null;
    }

    if (impressionTemplate != null && flowUnitController != null) {
      InneractiveUnitController unitController =
          this.unitController;
      // This is built only on full success. AdLoadTask then reads the spot config and starts the
      // flow unit with this template.
      com.fyber.inneractive.sdk.util.m_2.b.post(new AdLoadTask(unitController,
          flowUnitController,
          impressionTemplate,
          this.listener,
          this.adController));
    }
  }
}
