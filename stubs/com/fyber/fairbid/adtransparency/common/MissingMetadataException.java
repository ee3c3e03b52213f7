// Stand-in for the FairBid SDK ad-transparency error: why an ad's metadata could not be read.
package com.fyber.fairbid.adtransparency.common;

public class MissingMetadataException extends Exception {
    public enum MissingMetadataReason {
        UNKNOWN, PARSING_ERROR, READ_TIMEOUT
    }

    private final MissingMetadataReason reason;

    /** The shared exceptions of each reason, as the ad transparency reporter reads them. */
    public static final MissingMetadataException unknownException =
            new MissingMetadataException(MissingMetadataReason.UNKNOWN, "Unknown error");
    public static final MissingMetadataException metadataParsingException =
            new MissingMetadataException(MissingMetadataReason.PARSING_ERROR, "Metadata could not be parsed");
    public static final MissingMetadataException metadataReadTimeoutException =
            new MissingMetadataException(MissingMetadataReason.READ_TIMEOUT, "Metadata read timed out");

    public MissingMetadataException(MissingMetadataReason reason, String message) {
        super(message);
        this.reason = reason;
    }

    public MissingMetadataReason getReason() {
        return reason;
    }

    public static MissingMetadataException unknownException(Throwable cause) {
        return new MissingMetadataException(MissingMetadataReason.UNKNOWN, String.valueOf(cause));
    }

    public static MissingMetadataException metadataParsingException(Throwable cause) {
        return new MissingMetadataException(MissingMetadataReason.PARSING_ERROR, String.valueOf(cause));
    }

    public static MissingMetadataException metadataReadTimeoutException() {
        return new MissingMetadataException(MissingMetadataReason.READ_TIMEOUT, "Metadata read timed out");
    }
}
