// Stand-in for the Aliyun player SDK's com.aliyun.player.nativeclass.TrackInfo: the track a
// stand-in player plays (one VOD track of the source's own definition).
package com.aliyun.player.nativeclass;

public class TrackInfo {
    public enum Type { TYPE_VOD }

    private final Type type;
    private final String vodDefinition;

    public TrackInfo(Type type, String vodDefinition) {
        this.type = type;
        this.vodDefinition = vodDefinition;
    }

    public Type getType() {
        return type;
    }

    public String getVodDefinition() {
        return vodDefinition;
    }
}
