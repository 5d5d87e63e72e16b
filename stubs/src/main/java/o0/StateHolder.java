// Stand-in for media3's state holder with listeners: the state and its HandlerWrapper, handler.
package o0;

public class StateHolder {
    public Object state;
    public Object handler;
}
