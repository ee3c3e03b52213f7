// Stand-in for the DT Exchange (Inneractive) SDK's load failure: its error code.
package com.fyber.inneractive.sdk.external;

public class InneractiveInfrastructureError {
    private final InneractiveErrorCode errorCode;

    public InneractiveInfrastructureError(InneractiveErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public InneractiveErrorCode getErrorCode() {
        return errorCode;
    }
}
