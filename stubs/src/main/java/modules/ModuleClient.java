// Stand-in for Play services' ModuleInstall client.
package modules;

public class ModuleClient extends gms.BaseClient {
}
