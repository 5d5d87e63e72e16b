// Stand-in for Play services' OnCanceledListener.
package tasks;

public interface CancelListener {
    void signal();
}
