package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Stand-in for the DataRanger analytics SDK, which no registry serves: keeps the channels that it is given.
public class DataRangerChannels {
    private static final List<List<Object>> channels = new ArrayList<>();

    public static void addChannel(String channel, boolean enabled) {
        channels.add(Arrays.<Object>asList(channel, enabled));
    }

    public static void addChannelDetails(String channel, String appId, String appKey, int type, String account,
                                         String extra, boolean enabled, int mode) {
        channels.add(Arrays.<Object>asList(channel, appId, appKey, type, account, extra, enabled, mode));
    }
}
