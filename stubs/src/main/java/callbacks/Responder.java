// Stand-in for a plug-in's reply callback whose failure carries no details.
package callbacks;

public interface Responder {
    void onSuccess(Object result);

    void onFailure();
}
