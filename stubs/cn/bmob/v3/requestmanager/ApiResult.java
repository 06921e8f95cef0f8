// Stand-in for the Bmob SDK's ApiResult: the reply envelope {"result":{...},"data":...}.
package cn.bmob.v3.requestmanager;

import com.google.gson.JsonElement;

public class ApiResult {
    private Result result;
    private JsonElement data;

    public Result getResult() {
        return result;
    }

    public JsonElement getData() {
        return data;
    }
}
