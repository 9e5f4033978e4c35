// Stand-in for the CC live SDK's com.bokecc.sdk.mobile.live.DWLiveListener (vendor AAR, not served): the
// room events that CCLivePlayActivity implements.
package com.bokecc.sdk.mobile.live;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.Answer;
import com.bokecc.sdk.mobile.live.pojo.BroadCastMsg;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.PracticeInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeRankInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeStatisInfo;
import com.bokecc.sdk.mobile.live.pojo.PracticeSubmitResultInfo;
import com.bokecc.sdk.mobile.live.pojo.PrivateChatInfo;
import com.bokecc.sdk.mobile.live.pojo.QualityInfo;
import com.bokecc.sdk.mobile.live.pojo.Question;
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireInfo;
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireStatisInfo;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface DWLiveListener {
    void isPlayedBack(boolean isPlayedBack);

    void onAnnouncement(boolean isRemove, String announcement);

    void onAnswer(Answer answer);

    void onBanChat(int mode);

    void onBanStream(String reason);

    void onBroadcastMsg(String msg);

    void onChatMessageStatus(String msgStatusJson);

    void onCustomMessage(String customMessage);

    void onException(DWLiveException e);

    void onExeternalQuestionnairePublish(String title, String externalUrl);

    void onHistoryBroadcastMsg(ArrayList<BroadCastMsg> broadCastMsgs);

    void onHistoryChatMessage(ArrayList<ChatMessage> chatMessages);

    void onInformation(String msg);

    void onInitFinished(int fps, List<QualityInfo> qualityInfos);

    void onKickOut(int type);

    void onLivePlayedTime(int time);

    void onLivePlayedTimeException(Exception exception);

    void onLiveStatus(DWLive.PlayStatus status);

    void onLotteryResult(boolean isWin, String lotteryCode, String lotteryId, String winnerName);

    void onNotification(String msg);

    void onPageChange(String docId, String docSource, int width, int height, int pageNumber, int pageTotal);

    void onPracticRanking(PracticeRankInfo info);

    void onPracticStatis(PracticeStatisInfo info);

    void onPracticeClose(String practiceId);

    void onPracticePublish(PracticeInfo info);

    void onPracticeStop(String practiceId);

    void onPracticeSubmitResult(PracticeSubmitResultInfo info);

    void onPrivateChat(PrivateChatInfo info);

    void onPrivateChatSelf(PrivateChatInfo info);

    void onPrizeSend(int type, String viewerId, String viewerName);

    void onPublicChatMessage(ChatMessage chatMessage);

    void onPublishQuestion(String questionId);

    void onQuestion(Question question);

    void onQuestionnairePublish(QuestionnaireInfo info);

    void onQuestionnaireStatis(QuestionnaireStatisInfo info);

    void onQuestionnaireStop(String questionnaireId);

    void onRollCall(int duration);

    void onSilenceUserChatMessage(ChatMessage chatMessage);

    void onStartLottery(String lotteryId);

    void onStatisticsParams(Map<String, String> params);

    void onStopLottery(String lotteryId);

    void onStreamEnd(boolean isNormal);

    void onSwitchSource(String source);

    void onSwitchVideoDoc(boolean isVideoMain);

    void onUnBanChat(int mode);

    void onUnbanStream();

    void onUserCountMessage(int count);

    void onVoteResult(JSONObject jsonObject);

    void onVoteStart(int voteCount, int voteType);

    void onVoteStop();
}
