// Stand-in for datatransport's CreationContextFactory: a context and its backend provider.
package backends;

import android.content.Context;
import support.ModelProvider;

public final class ContextualFactory {
    public final Context context;
    public final ModelProvider provider;

    public ContextualFactory(Context context, ModelProvider provider) {
        this.context = context;
        this.provider = provider;
    }
}
