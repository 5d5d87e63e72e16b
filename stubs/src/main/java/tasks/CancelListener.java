// Stand-in for Play services' OnCanceledListener (renamed).
package tasks;

public interface CancelListener {
    void signal();
}
