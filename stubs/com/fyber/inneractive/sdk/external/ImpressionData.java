// Stand-in for the DT Exchange (Inneractive) SDK impression data with its pricing.
package com.fyber.inneractive.sdk.external;

public class ImpressionData {
    public static class Pricing {
        private final double value;
        private final String currency;

        public Pricing(double value, String currency) {
            this.value = value;
            this.currency = currency;
        }

        public double getValue() {
            return value;
        }

        public String getCurrency() {
            return currency;
        }
    }

    private final Pricing pricing;
    private final String creativeId;

    private String demandId;

    public String getDemandId() {
        return demandId;
    }

    public void setDemandId(String demandId) {
        this.demandId = demandId;
    }

    public ImpressionData(Pricing pricing, String creativeId) {
        this.pricing = pricing;
        this.creativeId = creativeId;
    }

    public Pricing getPricing() {
        return pricing;
    }

    public String getCreativeId() {
        return creativeId;
    }
}
