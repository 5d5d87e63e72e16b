// Stand-in for a plug-in's success/error callback that a completed Task is handed to.
package callbacks;

public interface Callback {
    void onSuccess(Object result);

    void onError(Exception error);
}
