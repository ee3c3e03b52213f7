/*
 * Names the auction modes: waterfall, exchange, waterfall after exchange, price, or none.
 */
package ads.mediation;

public enum AuctionType2 {
    WATERFALL,
    EXCHANGE,
    WATERFALL_AFTER_EXCHANGE,
    PRICE,
    NONE;
}
