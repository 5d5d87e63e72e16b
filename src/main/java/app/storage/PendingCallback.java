package app.storage;

/**
 * Answer slot for one key event (Flutter's OnKeyEventHandledCallback): onHandled records whether
 * the framework handled it. deliveredData is the loader observer's last delivered value.
 */
public class PendingCallback {
    /**
     * Starts null, meaning no answer yet; each onHandled call boxes its argument and replaces any
     * earlier answer.
     */
    public Boolean handled;
    public Object deliveredData;

    public void onHandled(boolean handled) {
        this.handled = handled;
    }
}
