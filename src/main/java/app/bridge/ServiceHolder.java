/*
 * Holds one UpdateState reference in a final field.
 */
package app.bridge;

import update.UpdateState;

public final class ServiceHolder {
    public final UpdateState service;

    public ServiceHolder(UpdateState service) {
        this.service = service;
    }
}
