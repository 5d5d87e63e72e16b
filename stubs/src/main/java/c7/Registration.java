// Stand-in for Firebase's Component: its factory.
package c7;

public class Registration {
    public final Stage factory;

    public Registration(Stage factory) {
        this.factory = factory;
    }
}
