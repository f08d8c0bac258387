/*
 * Handles push broadcasts by their integer action extra. Action 10001 carries a JSON payload,
 * which is parsed into a PushCommand and dispatched by type name to a message indicator, a forced
 * logout or an upgrade notice. Action 10002 carries the client id, which is sent to the backend
 * with ClientIdCallback. Every other action is ignored.
 */
package com.pelmenia.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.model.cmd.PushCommand;
import com.pelmenia.app.message.handler.LogoutHandler;
import com.pelmenia.app.message.handler.NotificationHandler;
import com.pelmenia.app.message.handler.UpdateMessage;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LogUtils;
import com.pelmenia.app.util.PreferenceUtil;
import com.pelmenia.app.util.SessionManager;

public class PushPelmeniaReceiver extends BroadcastReceiver {

    public void onReceive(Context context, Intent i) {
        Bundle bundle = i.getExtras();
        if (LogUtils.isDebug()) {
            LogUtils.debug("onReceive() action=" + bundle.getInt("action"));
        }
        // Bundle.getInt returns 0 when action is missing, which falls to the default branch.
        switch (bundle.getInt("action")) {
            case 10001: {
                byte[] payload = bundle.getByteArray("payload");
                if (payload != null) {
                    // Decoded with the platform default charset.
                    String operate = new String(payload);
                    if (LogUtils.isDebug()) {
                        LogUtils.debug("推送系统操作：" + operate);
                    }
                    PushCommand cmd = CommonUtils.fromJson3(operate, PushCommand.class);
                    // A null command, or a type string equal to none of the Message, Logout or
                    // Upgrade enum names, leads to no action; the name match is case-sensitive.
                    if (cmd != null) {
                        if (PushCommand.CmdType.Message.name().equals(cmd.getType())) {
                            //通知消息
                            PreferenceUtil.putBoolean("isIndicateDisplay", true, context);//通知小圈点
                            SessionManager.getInstance().dispatch(2);
                        } else if (PushCommand.CmdType.Logout.name().equals(cmd.getType())) {
                            //强制退出账户
                            new LogoutHandler().handle(null);
                        } else if (PushCommand.CmdType.Upgrade.name().equals(cmd.getType())) {
                            //检查更新系统消息
                            new NotificationHandler().handle(new UpdateMessage(cmd.getContent(), true, cmd.getId()));
                        }
                    }
                }
                break;
            }
            case 10002: {
                // Read only for this action and not stored locally here.
                String cid = bundle.getString("clientid");
                if (LogUtils.isDebug()) {
                    LogUtils.debug("-------推送clientId:---------" + cid);
                }
                //推送ClientId到后台
                GuanaiApi.updateDeviceProperty(cid, new ClientIdCallback(this));
                break;
            }

            default:
                break;
        }
    }
}
