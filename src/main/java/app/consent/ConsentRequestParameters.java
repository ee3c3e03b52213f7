package app.consent;

import androidx.annotation.Nullable;

/**
 * Optional parameters for consent information update requests, to be constructed with {@link ConsentRequestParameters.ConsentRequestParametersBuilder}.
 */
public final class ConsentRequestParameters {
  public final boolean tagForUnderAge;
  @Nullable public final DebugSettings debugSettings;

  /**
   * Copies the builder's fields once, so later changes to the builder do not reach this object.
   */
  public ConsentRequestParameters(ConsentRequestParametersBuilder builder) {
    this.tagForUnderAge = builder.tagForUnderAge;
    this.debugSettings = builder.debugSettings;
  }

  /**
   * Holds the values for a new {@link ConsentRequestParameters}.
   */
  public static final class ConsentRequestParametersBuilder {
    public boolean tagForUnderAge;
    /**
     * Stays null unless it is set; a null value means the request carries no debug settings.
     */
    @Nullable public DebugSettings debugSettings;
  }
}
