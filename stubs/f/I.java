// Stand-in for OkHttp's RealCall (obfuscated f.I): a() executes the okhttp3 call, blocking.
package f;

import java.io.IOException;

import okhttp3.Call;

public class I implements m {
    private final Call call;

    I(Call call) {
        this.call = call;
    }

    public M a() throws IOException {
        return new M(call.execute());
    }
}
