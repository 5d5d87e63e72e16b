/*
 * Adapts a Boolean result callback by unwrapping the value and passing it to the wrapped handler's
 * onSuccess, returning Unit. Both kind branches do the same thing.
 */
package app.ar;

public final class BooleanResultAdapter implements functions.ResultCallback {

    public final int kind;
    public final MethodResultHandler callback;

    public BooleanResultAdapter(MethodResultHandler callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object onResult(Object value) {
        int kind = this.kind;
        Boolean flag = (Boolean) value;
        // A null value throws NullPointerException here, before any reply is sent.
        flag.getClass();
        switch (kind) {
            case 0:
                MethodResultHandler handler = callback;
                handler.onSuccess(flag);
                break;
            default:
                MethodResultHandler sameHandler = callback;
                sameHandler.onSuccess(flag);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
