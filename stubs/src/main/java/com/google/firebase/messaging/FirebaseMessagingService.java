// Stand-in for Firebase's FirebaseMessagingService: this stand-in delivers no messages.
package com.google.firebase.messaging;

import android.content.Intent;

/**
 * Does not extend Android's Service, unlike Firebase's class.
 */
public class FirebaseMessagingService {
    /** Handles one message intent; there is no messaging backend, so nothing is delivered. */
    public void a(Intent intent) {
    }
}
