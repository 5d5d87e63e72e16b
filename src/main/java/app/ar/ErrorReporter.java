/*
 * Turns a Throwable into a detailed error reply on the wrapped handler, using code "e", the
 * throwable's message and its stack trace. Every kind takes the same path, and the function always
 * returns null.
 */
package app.ar;

import java.util.function.Function;

public final class ErrorReporter implements Function {

   public final int kind;
   public final MethodResultHandler channel;

   public ErrorReporter(MethodResultHandler channel, int kind) {
      this.kind = kind;
      this.channel = channel;
   }

   @Override
   public final Object apply(Object obj) {
      int kind = this.kind;
      Throwable err = (Throwable)obj;
      switch(kind) {
         case 0:
            MethodResultHandler target = channel;
            String message = err.getMessage();
            StackTraceElement[] trace = err.getStackTrace();
            target.onErrorWithDetails("e", message, trace);
            break;
         default:
            MethodResultHandler sink = channel;
            String text = err.getMessage();
            StackTraceElement[] frames = err.getStackTrace();
            sink.onErrorWithDetails("e", text, frames);
      }

      return null;
   }
}
