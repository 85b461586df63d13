/*
 * Sends a text check to a server and turns the JSON reply into a SensitiveInfo. The request URL
 * and parameters come from the given data channel, and JSMasterAsyTask posts them. A reply's
 * "sentence" value is stored as nRoleName. A non-empty "list" array marks the text as sensitive.
 * Parse errors and cancelled requests both end in callBack.onFailed, so the caller gets exactly
 * one result per request.
 */
package com.midevio.sensitive.http;

import com.midevio.sensitive.callback.JSSensitiveCallBack;
import com.midevio.sensitive.callback.JSSensitiveHttpCallBack;
import com.midevio.sensitive.entity.SensitiveInfo;
import com.midevio.sensitive.entity.collect.JSSensiviveDataChannel;

import org.json.JSONException;
import org.json.JSONObject;

public class JSMasterSensitiveTask {

    /**
     * Replaced on each doRequest, so it holds only the latest request's task.
     */
    private JSMasterAsyTask task;

    public void doRequest(JSSensiviveDataChannel sensitiveDataChannel, final JSSensitiveCallBack callBack) {
        task = JSMasterAsyTask.newInstance();
        task.doPost(sensitiveDataChannel.build(),
                sensitiveDataChannel.paramBuild(),
                new JSSensitiveHttpCallBack() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            SensitiveInfo sensitiveInfo = new SensitiveInfo();
                            JSONObject jsonObject = new JSONObject(response);
                            // getString and getJSONArray throw JSONException when a key is missing
                            // or has the wrong type. That path reports the exception message
                            // through onFailed.
                            sensitiveInfo.setnRoleName(jsonObject.getString("sentence"));
                            // For example {"sentence":"a","list":[]} gives sensitive false, and
                            // one list entry gives true.
                            if (jsonObject.getJSONArray("list").length() > 0){
                                sensitiveInfo.setSensitive(true);
                            }else{
                                sensitiveInfo.setSensitive(false);
                            }
                            callBack.onSuccess(sensitiveInfo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callBack.onFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onCancel() {
                        // A cancel reports an empty message, which the caller can tell apart from
                        // a parse error's message.
                        callBack.onFailed("");
                    }
                });
    }

    /**
     * Returns a new task on each call, with no shared state.
     */
    public static JSMasterSensitiveTask newInstance() {
        return new JSMasterSensitiveTask();
    }

}
