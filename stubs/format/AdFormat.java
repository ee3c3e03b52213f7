// Stand-in for the offer wall SDK's ad format option values.
package format;

public enum AdFormat {
    OFFER_WALL
}
