package app.ar;

import com.google.ar.core.ArCoreApk;
import com.tallavex.realestate.MainActivity;

import app.ar.sync.TaskDispatcher;

import java.util.function.Consumer;

/**
 * A single consumer for several targets, chosen by kind. Kinds 0 and 1 forward to a
 * BooleanResultAdapter, kind 2 answers an availability check, and any other kind goes to a
 * TaskDispatcher.
 */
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
            adapter.a(result);
            return;
         case 2:
            MethodResultHandler res = (MethodResultHandler)target;
            ArCoreApk.Availability state = (ArCoreApk.Availability)result;
            int initTrigger = MainActivity.R;
            // Only arSupported comes from the device. roomPlanSupported is always false and
            // depthPreferred is always true.
            ga.c_2[] pairs = new ga.c_2[]{new ga.c_2("arSupported", state.isSupported()), new ga.c_2("roomPlanSupported", false), new ga.c_2("depthPreferred", true), new ga.c_2("platform", "android")};
            res.onSuccess(ha.p_2.R(pairs));
            return;
         default:
            TaskDispatcher dispatcher = (TaskDispatcher)target;
            int otherInitTrigger = MainActivity.R;
            dispatcher.invoke(result);
            return;
         case 0:
            BooleanResultAdapter otherAdapter = (BooleanResultAdapter)target;
            otherAdapter.a(result);
   }
}
}
