// Stand-in for the SmsRetriever API's client builder (no members called).
package builders;

public final class SmsClientBuilder {
}
