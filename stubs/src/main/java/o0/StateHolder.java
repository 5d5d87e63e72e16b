// Stand-in for media3's state holder with listeners: f the state, handler its HandlerWrapper.
package o0;

public class StateHolder {
    public Object f;
    public Object handler;
}
