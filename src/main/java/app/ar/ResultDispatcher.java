/*
 * Routes an asynchronous result by `kind` to the target given at construction. Kinds 0 and 1
 * forward it to a BooleanResultAdapter. Kind 2 turns an ARCore availability value into a
 * capability map sent through a MethodResultHandler. Every other kind passes the result to a
 * TaskDispatcher.
 */
package app.ar;

import com.google.ar.core.ArCoreApk;
import com.tallavex.realestate.MainActivity;

import collections.MapUtils;
import jb.TaskDispatcher;
import lang.KeyValue;

import java.util.function.Consumer;

public final class ResultDispatcher implements Consumer {

   public final int kind;
   public final Object target;

   public ResultDispatcher(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void accept(Object result) {
      int kind = this.kind;
      Object target = this.target;
      switch(kind) {
         case 1:
            BooleanResultAdapter adapter = (BooleanResultAdapter)target;
            adapter.onResult(result);
            return;
         case 2:
            MethodResultHandler res = (MethodResultHandler)target;
            ArCoreApk.Availability state = (ArCoreApk.Availability)result;
            int initTrigger = MainActivity.INITIAL_VALUE;
            // Only arSupported depends on the device; the other three entries are fixed. For
            // example, a supported device without ARCore installed still reports arSupported true,
            // because isSupported() is true for each SUPPORTED_ value.
            KeyValue[] pairs = new KeyValue[]{new KeyValue("arSupported", state.isSupported()), new KeyValue("roomPlanSupported", false), new KeyValue("depthPreferred", true), new KeyValue("platform", "android")};
            res.onSuccess(MapUtils.mapOf(pairs));
            return;
         default:
            TaskDispatcher dispatcher = (TaskDispatcher)target;
            int otherInitTrigger = MainActivity.INITIAL_VALUE;
            dispatcher.onResult(result);
            return;
         case 0:
            BooleanResultAdapter otherAdapter = (BooleanResultAdapter)target;
            otherAdapter.onResult(result);
   }
}
}
