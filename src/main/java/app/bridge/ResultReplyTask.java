/*
 * Runnable that sends one fixed reply to a channel result. Kind 0 reports a SHARE_FAILED error,
 * kind 1 succeeds with true, and every other kind reports SAVE_FAILED; both errors carry a fixed
 * message and null details.
 */
package app.bridge;

import app.ar.MethodResultHandler;

public final class ResultReplyTask implements Runnable {
    public final int kind;
    public final MethodResultHandler result;

    public ResultReplyTask(MethodResultHandler methodResultHandler, int kind) {
        this.kind = kind;
        this.result = methodResultHandler;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        MethodResultHandler methodResultHandler = this.result;
        switch (kind) {
            case 0:
                methodResultHandler.onErrorWithDetails("SHARE_FAILED", "Foto\u011fraflar payla\u015f\u0131ma haz\u0131rlanamad\u0131.", null);
                break;
            case 1:
                methodResultHandler.onSuccess(Boolean.TRUE);
                break;
            default:
                methodResultHandler.onErrorWithDetails("SAVE_FAILED", "Foto\u011fraf galeriye kaydedilemedi.", null);
                break;
        }
    }
}
