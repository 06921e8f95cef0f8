// Stand-in for the Bmob SDK's PendingRequest: a request waiting for the SDK init.
package cn.bmob.v3.requestmanager;

import cn.bmob.v3.listener.XListener;

public class PendingRequest {
    private final ApiRequest request;
    private final XListener listener;

    public PendingRequest(ApiRequest request, XListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public ApiRequest getRequest() {
        return request;
    }

    public XListener getListener() {
        return listener;
    }
}
