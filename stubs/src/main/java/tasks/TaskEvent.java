// Stand-in for the settled view of a Play services Task, as an OnCompleteListener receives it.
package tasks;

public interface TaskEvent {
    boolean isSuccessful();

    boolean isFailure();

    Object getResult();

    Exception getException();

    Exception getError();
}
