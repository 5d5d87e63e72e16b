// Stand-in for Play services' ModuleInstall client (renamed).
package modules;

public class ModuleClient extends gms.BaseClient {
}
