// Stand-in for Play services' Api.ApiOptions: a marker type.
package config;

public interface ConfigOption {
}
