// Stand-in for the Bmob SDK's ApiResult: the reply envelope {"result":{...},"data":...}.
package cn.bmob.v3.requestmanager;

import e.a.a.w;

public class ApiResult {
    private Result result;
    private w data;

    public Result getResult() {
        return result;
    }

    public w getData() {
        return data;
    }
}
