// Stand-in for Play services' GoogleApi: runs a submitted call locally and returns its Task.
package apiclient;

import android.app.Activity;
import android.content.Context;
import descriptors.ApiSpec;
import requests.RequestBuilder;
import tasks.Task;
import tasks.TaskCompletionSource;

public class ApiClient {
    public final Context context;
    public final ApiSpec api;

    public ApiClient(Context context, Activity activity, ApiSpec api, EmptyOptions options, ClientSettings settings) {
        this.context = context;
        this.api = api;
    }

    public Task submit(int method, RequestBuilder request) {
        TaskCompletionSource source = new TaskCompletionSource();
        // Runs the call at once on the caller's thread, unlike GoogleApi, which schedules it
        // through its own handler.
        request.call.execute(source);
        return source.task;
    }
}
