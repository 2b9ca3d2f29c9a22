/*
 * Maps integer ad types to TaurusX rewarded unit ids and keeps one RewardedVideoAD per distinct
 * id, created by preLoad. show and isReady find the loader for the type's id and delegate to it.
 * They return false when preLoad has not yet created a loader for that id. Several types share an
 * id and therefore share one loader and its loaded state.
 */
package org.cocos2dx.javascript.TaurusXAD;

import android.util.Log;

import java.util.ArrayList;

public class RewardedADMgr {
    private static final String TAG = "Taurus_RewardedVideoMgr";
    private static RewardedADMgr _intance;
    // indexed by ad type; index 0 is unused
    private static final String[] taurusIds = {null,
            "YOUR_TAURUSX_REWARDED_AD_UNIT_ID_1", "YOUR_TAURUSX_REWARDED_AD_UNIT_ID_2",
            "YOUR_TAURUSX_REWARDED_AD_UNIT_ID_3", "YOUR_TAURUSX_REWARDED_AD_UNIT_ID_4",
            "YOUR_TAURUSX_REWARDED_AD_UNIT_ID_4", "YOUR_TAURUSX_REWARDED_AD_UNIT_ID_4",
            "YOUR_TAURUSX_REWARDED_AD_UNIT_ID_2", "YOUR_TAURUSX_REWARDED_AD_UNIT_ID_5",
            "YOUR_TAURUSX_REWARDED_AD_UNIT_ID_3", "YOUR_TAURUSX_REWARDED_AD_UNIT_ID_3",
            "YOUR_TAURUSX_REWARDED_AD_UNIT_ID_6", "YOUR_TAURUSX_REWARDED_AD_UNIT_ID_7",
            "YOUR_TAURUSX_REWARDED_AD_UNIT_ID_8"
    };
    /**
     * Only grows: preLoad appends a loader for each new id, and nothing here removes one.
     */
    private ArrayList<RewardedVideoAD> rewardedAD = new ArrayList<>();
    private RewardedADMgr() { }
    public static RewardedADMgr getInstance() {
        if ( _intance == null ) {
            _intance = new RewardedADMgr();
        }
        return _intance;
    }
    /**
     * Linear search comparing each loader's id with the given one; returns the first match or null
     * when no loader exists for it.
     */
    private RewardedVideoAD isExist(String AdUnitId){
        RewardedVideoAD temp = null;
        for(int i=0,j=rewardedAD.size(); i<j; i++ ){
            temp = rewardedAD.get(i);
            if(temp.AdUnitId.equals(AdUnitId)){
                return temp;
            }
        }
        return null;
    }
    /**
     * An index outside the table throws ArrayIndexOutOfBoundsException. For an id that already has
     * a loader, the call only logs and reuses the existing one.
     */
    public void preLoad(int index){
        String AdUnitId = taurusIds[index];
        Log.d(TAG, "adType:"+index+", AdUnitId:"+AdUnitId);
        if(isExist(AdUnitId) == null){
            Log.d(TAG, AdUnitId+": loading..");
            RewardedVideoAD rewarded;
            rewarded = new RewardedVideoAD();
            rewarded.init(AdUnitId);
            rewardedAD.add(rewarded);
        }
    }
    public boolean show(int index){// open the ad
        String AdUnitId = taurusIds[index];
        if(isExist(AdUnitId) != null){
            // The type index is passed on, so a loader shared by several types still receives the
            // type that asked for the show.
            return isExist(AdUnitId).showAD(index);
        }else{
            return false;
        }
    }
    public boolean isReady(int index){// check the status of the ad is ready or not
        String AdUnitId = taurusIds[index];
        if(isExist(AdUnitId) != null){
            return isExist(AdUnitId).isReady();
        }else{
            return false;
        }
    }
}
