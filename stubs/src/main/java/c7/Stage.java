// Stand-in for Firebase's ComponentFactory (renamed).
package c7;

public interface Stage {
    Object create(app.plugin.Lookup container);
}
