// Stand-in for the FairBid SDK network result: a network instance's fetch result with its price and demand details.
package com.fyber.fairbid.mediation;

import com.fyber.fairbid.common.lifecycle.FetchResult;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;
import com.fyber.fairbid.mediation.display.NetworkModel;
import java.util.Map;

public class NetworkResult {
    public static final int ERROR_CODE_RESPONSE_PARSING_ERROR = 1;
    public static final int ERROR_CODE_RESPONSE_INVALID_HASH = 2;
    public static final int ERROR_CODE_RESPONSE_ERROR = 3;

    public static class Builder {
        private final FetchResult fetchResult;
        private final NetworkModel networkModel;
        private final NetworkAdapter networkAdapter;
        private final String requestId;
        private double cpm;
        private double pricingValue;
        private String demandSource;
        private String advertiserDomain;
        private String creativeId;
        private String campaignId;
        private String impressionId;
        private Map<String, Object> extraInstanceData;

        public Builder(FetchResult fetchResult, NetworkModel networkModel, NetworkAdapter networkAdapter, String requestId) {
            this.fetchResult = fetchResult;
            this.networkModel = networkModel;
            this.networkAdapter = networkAdapter;
            this.requestId = requestId;
        }

        public Builder setCpm(double cpm) {
            this.cpm = cpm;
            return this;
        }

        public Builder setPricingValue(double pricingValue) {
            this.pricingValue = pricingValue;
            return this;
        }

        public Builder setDemandSource(String demandSource) {
            this.demandSource = demandSource;
            return this;
        }

        public Builder setAdvertiserDomain(String advertiserDomain) {
            this.advertiserDomain = advertiserDomain;
            return this;
        }

        public Builder setCreativeId(String creativeId) {
            this.creativeId = creativeId;
            return this;
        }

        public Builder setCampaignId(String campaignId) {
            this.campaignId = campaignId;
            return this;
        }

        public Builder setImpressionId(String impressionId) {
            this.impressionId = impressionId;
            return this;
        }

        public Builder setExtraInstanceData(Map<String, Object> data) {
            this.extraInstanceData = data;
            return this;
        }

        public NetworkResult build() {
            return new NetworkResult(this);
        }
    }

    private final FetchResult fetchResult;
    private final NetworkModel networkModel;
    private final NetworkAdapter networkAdapter;
    private final String requestId;
    private final double cpm;
    private final double pricingValue;
    private final String demandSource;
    private final String advertiserDomain;
    private final String creativeId;
    private final String campaignId;
    private final String impressionId;
    private final Map<String, Object> extraInstanceData;

    NetworkResult(Builder b) {
        fetchResult = b.fetchResult;
        networkModel = b.networkModel;
        networkAdapter = b.networkAdapter;
        requestId = b.requestId;
        cpm = b.cpm;
        pricingValue = b.pricingValue;
        demandSource = b.demandSource;
        advertiserDomain = b.advertiserDomain;
        creativeId = b.creativeId;
        campaignId = b.campaignId;
        impressionId = b.impressionId;
        extraInstanceData = b.extraInstanceData;
    }

    public FetchResult getFetchResult() {
        return fetchResult;
    }

    public NetworkModel getNetworkModel() {
        return networkModel;
    }

    public NetworkAdapter getNetworkAdapter() {
        return networkAdapter;
    }

    public String getRequestId() {
        return requestId;
    }

    public double getCpm() {
        return cpm;
    }

    public double getPricingValue() {
        return pricingValue;
    }

    public String getDemandSource() {
        return demandSource;
    }

    public String getAdvertiserDomain() {
        return advertiserDomain;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getImpressionId() {
        return impressionId;
    }

    public Map<String, Object> getExtraInstanceData() {
        return extraInstanceData;
    }
}
