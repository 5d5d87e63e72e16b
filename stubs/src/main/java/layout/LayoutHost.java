// Stand-in for an unidentified host whose root layout can be flushed (renamed).
package layout;

public class LayoutHost {
    public Root root;

    public interface Root {
        void flush();
    }
}
