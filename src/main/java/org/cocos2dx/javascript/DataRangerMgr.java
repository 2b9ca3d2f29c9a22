/*
 * Lazily created singleton around DataRangerSdk. init builds a config with the app id and channel,
 * an event listener and debug, auto-track and encryption flags. It starts the SDK and then
 * registers channels. reportEvent and setUUID forward to the SDK afterwards.
 */
package org.cocos2dx.javascript;

import android.app.Application;

import org.json.JSONObject;

import unnamed.DataRangerCallback;
import unnamed.DataRangerChannels;
import unnamed.DataRangerConfig;
import unnamed.DataRangerSdk;

public class DataRangerMgr {
    private static DataRangerMgr _intance = null;
    public static DataRangerMgr getInstance(){
        if(_intance == null)
            _intance = new DataRangerMgr();
        return _intance;
    }
    private DataRangerMgr(){

    }
    private static final String APPID = "YOUR_DATARANGER_APP_ID";
    private static final String CHANNEL = "bytedance";
    public void init(Application context){
        DataRangerConfig config = new DataRangerConfig(APPID, CHANNEL);
        config.setLogLevel(0);
        config.setEventListener(new DataRangerCallback(context, config));
        config.setDebugEnabled(true);
        config.setAutoTrackEnabled(true);
        config.setEncryptEnabled(true);

        // Every config setter runs before SDK init, so none of them are applied after start-up.
        DataRangerSdk.init(context, config);
        DataRangerChannels.addChannel("wechat", true);
        DataRangerChannels.addChannelDetails("tou_tiao", null, null, 1, null, null, true, 1);
    }

    public void reportEvent(String event, JSONObject parms){
        // A null params object selects the no-parameter call. Any non-null object, even an empty
        // one, goes through sendEvent.
        if(parms != null)
            DataRangerSdk.sendEvent(event,parms);
        else
            DataRangerSdk.sendEventWithoutParams(event);
    }

    public void setUUID(String userId){
        DataRangerSdk.setUserUniqueId(userId);
    }
}
