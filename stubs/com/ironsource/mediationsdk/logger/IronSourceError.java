package com.ironsource.mediationsdk.logger;

// Stand-in for IronSource.
public class IronSourceError {
    private final int code;
    private final String message;

    public IronSourceError(int code, String message) { this.code = code; this.message = message; }
    /**
     * Unlike IronSource's class, there's no getErrorCode.
     */
    public String getErrorMessage() { return message; }
}
