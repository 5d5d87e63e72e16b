// Stand-in for a Firebase Messaging task continuation: passes the task's result on.
package t7;

public final class TokenContinuation implements w5.CompletionListener {
    public final String value;
    public final int kind;

    public TokenContinuation(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object onComplete(tasks.TaskEvent task) {
        return task.getResult();
    }
}
