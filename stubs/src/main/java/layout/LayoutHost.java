// Stand-in for a host whose root layout can be flushed.
package layout;

public class LayoutHost {
    public Root root;

    public interface Root {
        void flush();
    }
}
