// Stand-in for ARCore's ImageInsufficientQualityException.
package com.google.ar.core.exceptions;

public class ImageInsufficientQualityException extends IllegalArgumentException {
    public ImageInsufficientQualityException(String message) {
        super(message);
    }
}
