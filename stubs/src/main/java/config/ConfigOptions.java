// Stand-in for Play services' Api.ApiOptions.NoOptions.
package config;

public final class ConfigOptions implements ConfigOption {
    public static final ConfigOption DEFAULT_OPTION = new ConfigOptions();
}
