// Stand-in for ARCore's UnavailableSdkTooOldException.
package com.google.ar.core.exceptions;

/**
 * Extends Exception directly; ARCore puts it under UnavailableException.
 */
public class UnavailableSdkTooOldException extends Exception {
    public UnavailableSdkTooOldException() {
    }

    public UnavailableSdkTooOldException(String message) {
        super(message);
    }
}
