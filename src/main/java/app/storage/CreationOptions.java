/*
 * Immutable value holder for the settings that go with a URI: a format hint, HTTP headers, a user
 * agent and a back-buffer duration in milliseconds. The constructor sets all five public final
 * fields once, and equals, hashCode and toString each cover the same five fields.
 */
package app.storage;

import util.ObjectUtils;
import java.util.Map;

public final class CreationOptions {
   public final String uri;
   public final FormatHint formatHint;
   /**
    * Raw Map whose reference is stored as passed, so a caller changing that map later also changes
    * equals and hashCode.
    */
   public final Map httpHeaders;
   public final String userAgent;
   public final Long backBufferDurationMs;

   public CreationOptions(String uri, FormatHint formatHint, Map httpHeaders, String userAgent, Long backBufferDurationMs) {
      this.uri = uri;
      this.formatHint = formatHint;
      this.httpHeaders = httpHeaders;
      this.userAgent = userAgent;
      this.backBufferDurationMs = backBufferDurationMs;
   }

   @Override
   public boolean equals(Object o) {
      // Exact class match: null or any other class returns false.
      if (o != null && o.getClass().equals(CreationOptions.class)) {
         // The same instance skips the field comparisons and returns true.
         if (this != o) {
            CreationOptions other = (CreationOptions)o;
            if (!ObjectUtils.equal(this.uri, other.uri) || !ObjectUtils.equal(this.formatHint, other.formatHint) || !ObjectUtils.equal(this.httpHeaders, other.httpHeaders) || !ObjectUtils.equal(this.userAgent, other.userAgent) || !ObjectUtils.equal(this.backBufferDurationMs, other.backBufferDurationMs)) {
               return false;
            }
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Seeds with the class hash, then folds in each field in equals order, multiplying by 31 at
      // every step.
      int result = ((((CreationOptions.class.hashCode() * 31 + ObjectUtils.hash(this.uri)) * 31 + ObjectUtils.hash(this.formatHint)) * 31 + ObjectUtils.hash(this.httpHeaders)) * 31 + ObjectUtils.hash(this.userAgent)) * 31 + ObjectUtils.hash(this.backBufferDurationMs);
      return result;
   }

   @Override
   public String toString() {
      return "CreationOptions(uri=" + this.uri + ", formatHint=" + this.formatHint + ", httpHeaders=" + this.httpHeaders + ", userAgent=" + this.userAgent + ", backBufferDurationMs=" + this.backBufferDurationMs + ")";
   }
}
