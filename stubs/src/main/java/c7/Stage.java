// Stand-in for Firebase's ComponentFactory.
package c7;

public interface Stage {
    Object create(app.plugin.Lookup container);
}
