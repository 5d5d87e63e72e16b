// Stand-in for Tink's shaded protobuf RawMessageInfo (renamed): holds the message's schema description.
package com.google.crypto.tink.shaded.protobuf;

public final class w0_2 {
    public final w_2 defaultInstance;
    public final String info;
    public final Object[] objects;

    public w0_2(w_2 defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
