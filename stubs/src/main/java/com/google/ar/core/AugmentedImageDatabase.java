// Stand-in for ARCore's AugmentedImageDatabase: keeps image names; images under 300x300 px are rejected as ARCore does.
package com.google.ar.core;

import android.graphics.Bitmap;
import com.google.ar.core.exceptions.ImageInsufficientQualityException;
import java.util.ArrayList;
import java.util.List;

public class AugmentedImageDatabase {
    public final List<String> names = new ArrayList<>();

    public AugmentedImageDatabase(Session session) {
    }

    public int addImage(String name, Bitmap image) {
        // Only size is checked here, whereas ARCore also rejects images that have too few
        // trackable features.
        if (image.getWidth() < 300 || image.getHeight() < 300) {
            throw new ImageInsufficientQualityException("Image " + name + " has insufficient quality");
        }
        names.add(name);
        return names.size() - 1;
    }

    public int getNumImages() { return names.size(); }
}
