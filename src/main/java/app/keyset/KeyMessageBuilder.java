package app.keyset;

import com.google.crypto.tink.shaded.protobuf.i_2;
import com.google.crypto.tink.shaded.protobuf.n0_2;
import com.google.crypto.tink.shaded.protobuf.u_2;
import com.google.crypto.tink.shaded.protobuf.w_2;

public final class KeyMessageBuilder extends u_2 implements n0_2 {
    public KeyMessageBuilder(w_2 defaultInstance) {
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

    public final void setKeyFormat(PrefixType value) {
        e();
        KeyMessage.setKeyFormat((KeyMessage) this.q, value);
    }

    public final void setTypeUrl(String value) {
        e();
        KeyMessage.setTypeUrl((KeyMessage) this.q, value);
    }

    public final void setValue(i_2 value) {
        e();
        KeyMessage.setValue((KeyMessage) this.q, value);
    }
}
