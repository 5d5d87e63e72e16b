// Stand-in for androidx Loader/AsyncTaskLoader state.
package loading;

public class LoaderTask {
    public Object listener;
    public boolean started;
    public boolean contentChanged;
    public boolean abandoned;
    public boolean reset;
    public Object task;
    public Object cancellingTask;
}
