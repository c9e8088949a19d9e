/*
 * Keeps the signed-in user's data on the device as one lazily created singleton. The user, card
 * and card detail are cached in fields and persisted in Hawk under fixed keys: getters load from
 * Hawk on first use, and savers write both places. Chat messages and missed calls live in greenDAO
 * tables reached through DaoHelper.daoSession, which must be set up before those methods run. Each
 * row is tagged with getOnlyId so that queries return only the current account's data.
 */
package com.torvetec.visitors.data.source.local;

import com.orhanobut.hawk.Hawk;
import com.torvetec.visitors.data.source.MainLocalDataSource;
import com.torvetec.visitors.entity.CardDetailEntity;
import com.torvetec.visitors.entity.CardEntity;
import com.torvetec.visitors.entity.UserEntity;
import com.torvetec.visitors.greendao.CallEntityDao;
import com.torvetec.visitors.greendao.TwMsgDao;
import com.torvetec.visitors.im.enity.CallEntity;
import com.torvetec.visitors.im.enity.TwMsg;
import com.torvetec.visitors.utils.dao.DaoHelper;

import java.util.Collections;
import java.util.List;

import me.goldze.mvvmhabit.http.BaseUrl;

import org.apache.commons.lang.StringUtils;

public class MainLocalDataSourceImpl implements MainLocalDataSource {

    /**
     * volatile makes a fully constructed instance visible to other threads in the double-checked
     * locking below.
     */
    private static volatile MainLocalDataSourceImpl INSTANCE;
    /**
     * A null field means not loaded yet, and the matching getter fills it from Hawk.
     */
    private UserEntity userEntity;
    private CardEntity cardEntity;
    private CardDetailEntity cardDetailEntity;

    public static MainLocalDataSourceImpl getInstance() {
        // The second null check inside the lock stops two threads that both passed the first check
        // from creating two instances.
        if (INSTANCE == null) {
            synchronized (MainLocalDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MainLocalDataSourceImpl();
                }
            }
        }
        return INSTANCE;
    }

    public static void destroyInstance() {
        // The next getInstance builds a fresh object whose fields reload from Hawk.
        INSTANCE = null;
    }

    private MainLocalDataSourceImpl() {
    }

    /**
     * Returns the user id, or the mobile when the id is null or empty; e.g. id "" with mobile "m1"
     * gives "m1". Rows tagged under one value are not found once the other is returned.
     */
    public String getOnlyId() {
        String id = getUser().getId();
        return StringUtils.isEmpty(id) ? getUser().getMobile() : id;
    }

    @Override
    public void saveUser(UserEntity user) {
        userEntity = user;
        Hawk.put("userEntity", user);
    }

    @Override
    public UserEntity getUser() {
        if (userEntity == null) {
            // When nothing is stored, a new empty UserEntity is cached and returned.
            userEntity = Hawk.get("userEntity", new UserEntity());
        }
        return userEntity;
    }

    @Override
    public void clearUser() {
        // Only the user key is removed from Hawk, so a later getCard reloads the stored card, and
        // cardDetailEntity stays cached.
        userEntity = null;
        cardEntity = null;
        if (Hawk.contains("userEntity")) {
            Hawk.delete("userEntity");
        }
        BaseUrl.token = "";
    }

    @Override
    public void saveCard(CardEntity info) {
        cardEntity = info;
        Hawk.put("cardEntity", info);
    }

    @Override
    public CardEntity getCard() {
        if (cardEntity == null) {
            cardEntity = Hawk.get("cardEntity", new CardEntity());
        }
        return cardEntity;
    }

    @Override
    public void saveCardDetail(CardDetailEntity info) {
        cardDetailEntity = info;
        Hawk.put("cardDetailEntity", info);
        // A non-null detail also saves its nested agent card, so getCard returns the same card; a
        // null detail leaves the card untouched.
        if (info != null) {
            saveCard(info.getAgentCard());
        }
    }

    @Override
    public CardDetailEntity getCardDetail() {
        if (cardDetailEntity == null) {
            cardDetailEntity = Hawk.get("cardDetailEntity", new CardDetailEntity());
        }
        return cardDetailEntity;
    }

    @Override
    public void insertTwMsg(TwMsg msg) {
        // The tag is set before insertion so that the per-account queries find the message.
        msg.setUserId(getOnlyId());
        DaoHelper.daoSession.getTwMsgDao().insert(msg);
    }

    @Override
    public void insertTwMsg(List<TwMsg> list) {
        // Every message is tagged first, and then all are written in one transaction.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setUserId(getOnlyId());
        }
        DaoHelper.daoSession.getTwMsgDao().insertInTx(list);
    }

    @Override
    public List<TwMsg> getLocalChatHistory(String otherBodyId, int page, int pageCount) {
        // page 1 is the newest pageCount messages, each page handed back in time order
        List<TwMsg> list = DaoHelper.daoSession.getTwMsgDao()
                .queryBuilder()
                .where(TwMsgDao.Properties.UserId.eq(getOnlyId()))
                .whereOr(TwMsgDao.Properties.From.eq(otherBodyId), TwMsgDao.Properties.To.eq(otherBodyId))
                .limit(pageCount)
                .offset(pageCount * (page - 1))
                .orderDesc(TwMsgDao.Properties.Time)
                .list();
        // The query runs newest first, and reversing returns the page in ascending time.
        Collections.reverse(list);
        return list;
    }

    @Override
    public void setReaded(String from) {
        // Only unread messages from this sender under the current account are marked.
        List<TwMsg> list = DaoHelper.daoSession.getTwMsgDao()
                .queryBuilder()
                .where(TwMsgDao.Properties.UserId.eq(getOnlyId()))
                .where(TwMsgDao.Properties.From.eq(from))
                .where(TwMsgDao.Properties.IsRead.eq(false))
                .list();
        // The update is skipped when nothing is unread, and otherwise runs as a single
        // transaction.
        if (list.size() > 0) {
            for (TwMsg msg : list) {
                msg.setIsRead(true);
            }
            DaoHelper.daoSession.getTwMsgDao().updateInTx(list);
        }
    }

    @Override
    public long getUnreadTwMsgCount() {
        // Counts unread messages not sent from the user's own mobile, with both conditions ANDed.
        return DaoHelper.daoSession.getTwMsgDao()
                .queryBuilder()
                .where(TwMsgDao.Properties.UserId.eq(getOnlyId()))
                .where(TwMsgDao.Properties.From.notEq(getUser().getMobile()), TwMsgDao.Properties.IsRead.eq(false))
                .count();
    }

    @Override
    public long getUnreadTwMsgCount(String from) {
        return DaoHelper.daoSession.getTwMsgDao()
                .queryBuilder()
                .where(TwMsgDao.Properties.UserId.eq(getOnlyId()))
                .where(TwMsgDao.Properties.From.eq(from), TwMsgDao.Properties.IsRead.eq(false))
                .count();
    }

    @Override
    public void clearTwMsg(String otherBodyId) {
        // Deletes in both directions for the current account, without detaching already loaded
        // entities from the session cache.
        DaoHelper.daoSession.getTwMsgDao()
                .queryBuilder()
                .where(TwMsgDao.Properties.UserId.eq(getOnlyId()))
                .whereOr(TwMsgDao.Properties.From.eq(otherBodyId), TwMsgDao.Properties.To.eq(otherBodyId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    @Override
    public void insertMissCall(CallEntity call) {
        call.setUserId(getOnlyId());
        // The lookup matches on ClientOpenId alone, so one client keeps a single row, and only the
        // first match is updated.
        List<CallEntity> list = DaoHelper.daoSession.getCallEntityDao()
                .queryBuilder()
                .where(CallEntityDao.Properties.ClientOpenId.eq(call.getClientOpenId()))
                .list();
        if (list.size() > 0) {
            // Only these five fields are copied, and the stored row keeps its other fields, UserId
            // included.
            list.get(0).setSource(call.getSource());
            list.get(0).setType(call.getType());
            list.get(0).setMessage(call.getMessage());
            list.get(0).setTime(call.getTime());
            list.get(0).setMobile(call.getMobile());
            DaoHelper.daoSession.getCallEntityDao().update(list.get(0));
        } else {
            DaoHelper.daoSession.getCallEntityDao().insert(call);
        }
    }

    @Override
    public List<CallEntity> getMissCallList(int page) {
        // Fixed pages of 20, newest first; page 3 gives offset 40, i.e. rows 41–60.
        return DaoHelper.daoSession.getCallEntityDao()
                .queryBuilder()
                .where(CallEntityDao.Properties.UserId.eq(getOnlyId()))
                .limit(20)
                .offset(20 * (page - 1))
                .orderDesc(CallEntityDao.Properties.Time)
                .list();
    }

    @Override
    public long getMissCallCount() {
        return DaoHelper.daoSession.getCallEntityDao()
                .queryBuilder()
                .where(CallEntityDao.Properties.UserId.eq(getOnlyId()))
                .count();
    }

    @Override
    public void delMissCall(CallEntity call) {
        // Deletion goes by the entity's key, so the object must come from this DAO.
        DaoHelper.daoSession.getCallEntityDao().delete(call);
    }

    @Override
    public void clearAllMissCall() {
        // Removes every missed call of the current account in one delete statement.
        DaoHelper.daoSession.getCallEntityDao()
                .queryBuilder()
                .where(CallEntityDao.Properties.UserId.eq(getOnlyId()))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }
}
