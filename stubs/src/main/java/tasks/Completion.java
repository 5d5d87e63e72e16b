// Stand-in for Play services' OnSuccessListener.
package tasks;

public interface Completion {
    void deliver(Object result);
}
