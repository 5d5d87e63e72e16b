// Stand-in for ARCore's UnavailableApkTooOldException.
package com.google.ar.core.exceptions;

/**
 * Extends Exception directly; ARCore puts it under UnavailableException.
 */
public class UnavailableApkTooOldException extends Exception {
    public UnavailableApkTooOldException() {
    }

    public UnavailableApkTooOldException(String message) {
        super(message);
    }
}
