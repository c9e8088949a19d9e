/*
 * Declares local storage for the signed-in user, card data, missed calls and chat messages, and
 * every method returns its value directly rather than through an Observable.
 */
package com.torvetec.visitors.data.source;

import com.torvetec.visitors.entity.CardDetailEntity;
import com.torvetec.visitors.entity.CardEntity;
import com.torvetec.visitors.entity.UserEntity;
import com.torvetec.visitors.im.enity.CallEntity;
import com.torvetec.visitors.im.enity.TwMsg;

import java.util.List;

public interface MainLocalDataSource {

    //用户相关

    void saveUser(UserEntity userEntity);

    void clearUser();

    UserEntity getUser();

    void saveCard(CardEntity cardEntity);

    CardEntity getCard();

    void saveCardDetail(CardDetailEntity cardDetailEntity);

    CardDetailEntity getCardDetail();

    /**
     * 网络电话
     */

    void insertMissCall(CallEntity twMsg);

    /**
     * The limit caps how many missed calls come back.
     */
    List<CallEntity> getMissCallList(int limit);

    long getMissCallCount();

    void delMissCall(CallEntity twMsg);

    void clearAllMissCall();

    /**
     * TW聊天
     */
    void insertTwMsg(TwMsg twMsg);

    void insertTwMsg(List<TwMsg> twMsgs);

    /**
     * Counts unread messages for one userId, while the no-argument overload counts them across all
     * users.
     */
    long getUnreadTwMsgCount(String userId);

    long getUnreadTwMsgCount();

    /**
     * Offset and limit page through the history of currentUserId.
     */
    List<TwMsg> getLocalChatHistory(String currentUserId, int offset, int limit);

    void clearTwMsg(String currentUserId);

    void setReaded(String userId);

}
