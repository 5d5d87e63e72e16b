/*
 * Immutable value describing one component target: package and class names plus the enabled,
 * exported, applicationEnabled and permitted flags. equals, hashCode and toString all cover the
 * same six fields, so targets with equal fields behave as the same key in hash-based collections.
 */
package app.bridge;

import android.support.v4.media.session.StringHelpers;

public final class Target {
    public final boolean applicationEnabled;
    public final String className;
    public final boolean enabled;
    public final boolean exported;
    public final boolean permitted;
    public final String packageName;

    public Target(String packageName, String className, boolean enabled,
                  boolean exported, boolean applicationEnabled, boolean permitted) {
        this.packageName = packageName;
        this.className = className;
        this.enabled = enabled;
        this.exported = exported;
        this.applicationEnabled = applicationEnabled;
        this.permitted = permitted;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Target)) return false;
        Target that = (Target) other;
        return this.packageName.equals(that.packageName) && this.className.equals(that.className) && this.enabled == that.enabled && this.exported == that.exported && this.applicationEnabled == that.applicationEnabled && this.permitted == that.permitted;
    }

    public final int hashCode() {
        // Folds the fields in declaration order with a multiplier of 31. packageName and className
        // are combined through StringHelpers.hashStep, then each Boolean hash is added in turn.
        return Boolean.hashCode(this.permitted) + ((Boolean.hashCode(this.applicationEnabled) + ((Boolean.hashCode(this.exported) + ((Boolean.hashCode(this.enabled) + StringHelpers.hashStep(this.className, this.packageName.hashCode() * 31, 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "Target(packageName=" + this.packageName + ", className=" + this.className + ", enabled=" + this.enabled + ", exported=" + this.exported + ", applicationEnabled=" + this.applicationEnabled + ", permitted=" + this.permitted + ")";
    }
}
