// Stand-in for Play services' NoOptions instance holder.
package apiclient;

public final class OptionDefaults {
    private OptionDefaults() {}

    public static final EmptyOptions none = new EmptyOptions();
}
