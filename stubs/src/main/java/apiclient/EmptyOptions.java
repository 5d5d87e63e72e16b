// Stand-in for Play services' Api.ApiOptions.NoOptions.
package apiclient;

public final class EmptyOptions {
}
