package app.keyset;

import com.google.crypto.tink.shaded.protobuf.n0_2;
import com.google.crypto.tink.shaded.protobuf.u_2;
import com.google.crypto.tink.shaded.protobuf.w_2;

public final class KeyBuilder extends u_2 implements n0_2 {
    public KeyBuilder(w_2 defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public final w_2 a() {
        return this.p;
    }

    @Override
    public final Object clone() {
        return d_3();
    }
}
