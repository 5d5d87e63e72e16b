// Stand-in for ARCore's UnavailableArcoreNotInstalledException.
package com.google.ar.core.exceptions;

/**
 * Extends Exception directly; ARCore puts it under UnavailableException.
 */
public class UnavailableArcoreNotInstalledException extends Exception {
    public UnavailableArcoreNotInstalledException() {
    }

    public UnavailableArcoreNotInstalledException(String message) {
        super(message);
    }
}
