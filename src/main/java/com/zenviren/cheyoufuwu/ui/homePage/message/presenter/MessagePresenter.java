/*
 * Loads pages of messages from the server, keeps a local database copy of them in step, and
 * reports progress to a message view. Each operation starts a server call through AppServerFactory
 * and does its work in the callback: a loaded page is saved locally and then posted as an
 * OnMessageDataChangeEvent, a clear deletes every stored Message, and marking all read rewrites
 * the stored rows on a worker thread. The view is held only through a weak reference, and every
 * view call is first guarded by checkRefrence. In getMessage and cleanMessage the database work
 * also sits inside that check, so it is skipped when the check fails.
 */
package com.zenviren.cheyoufuwu.ui.homePage.message.presenter;

import com.zenviren.cheyoufuwu.database.DatabaseManager;
import com.zenviren.cheyoufuwu.model.imp.Message;
import com.zenviren.cheyoufuwu.network.AppServerFactory;
import com.zenviren.cheyoufuwu.network.entity.BaseResult;
import com.zenviren.cheyoufuwu.network.entity.MessageList;
import com.zenviren.cheyoufuwu.ui.common.iinterface.BaseCallBack;
import com.zenviren.cheyoufuwu.ui.common.presenter.BasePresenter;
import com.zenviren.cheyoufuwu.ui.homePage.message.event.OnMessageDataChangeEvent;
import com.zenviren.cheyoufuwu.ui.homePage.message.iView.IMessageView;
import com.zenviren.common.util.BusProvider;
import com.zenviren.common.util.Logger;
import com.zenviren.common.util.ObjectUtil;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class MessagePresenter extends BasePresenter {

    private final static String TAG = MessagePresenter.class.getSimpleName();

    /**
     * Weak so that a pending network callback does not keep a finished view alive; get() is called
     * again at each use.
     */
    private WeakReference<IMessageView> messageViewWeakReference;

    public MessagePresenter(IMessageView messageView) {
        this.messageViewWeakReference = new WeakReference<IMessageView>(messageView);
        // This registration is undone only in onDestory, so a presenter that never gets that call
        // stays registered on the bus.
        BusProvider.getInstance().register(this);
    }

    //消息列表
    public void getMessage(final boolean isRefresh, int pageNum) {
        // Sent with pageNum on every request, so each page asked for holds at most this many
        // messages.
        final int PAGE_SIZE = 20;
        if (checkRefrence(messageViewWeakReference)) {
            // onLoading is shown before the request starts, and each path below ends it with
            // onLoaded, emptyData, onNoMoreData or onLoadFail while the view is still reachable.
            messageViewWeakReference.get().onLoading();
        }
        AppServerFactory.getFactory().getMessageOperation().getMessage(pageNum, PAGE_SIZE, new BaseCallBack<MessageList>() {
            @Override
            public void success(MessageList messageList, Response response) {
                if (checkRefrence(messageViewWeakReference)) {
                    // A reply can arrive and still report failure; the server's own message then
                    // goes to onLoadFail in the else branch.
                    if (messageList.success) {
                        try {
                            if (ObjectUtil.checkObjectList(messageList.messageList)) {
                                // The save runs before the page is posted and onLoaded is called,
                                // so a DbException here reports only onLoadFail and shows no page
                                // that was not stored. Messages already stored (same messageId)
                                // are replaced, so a refresh neither fails on them nor stores
                                // them twice.
                                DatabaseManager.getInstance().getDb().saveOrUpdateAll(messageList.messageList);
                                // The page reaches listeners through the bus rather than through
                                // the view, and isRefresh travels with it so they can tell a
                                // refresh from a further page.
                                BusProvider.getInstance().post(new OnMessageDataChangeEvent(isRefresh, messageList.messageList));
                                messageViewWeakReference.get().onLoaded();
                            } else {
                                //服务器数据为空时，表示数据加载完成了
                                if (isRefresh) {
                                    // For example, a refresh whose page comes back empty shows the
                                    // empty state, while page 3 coming back empty after two pages
                                    // of 20 leads to onNoMoreData below.
                                    messageViewWeakReference.get().emptyData();
                                } else {
                                    messageViewWeakReference.get().onNoMoreData();
                                }
                            }
                        } catch (DbException e) {
                            messageViewWeakReference.get().onLoadFail(e.getMessage());
                        }
                    } else {
                        messageViewWeakReference.get().onLoadFail(messageList.message);
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (checkRefrence(messageViewWeakReference)) {
                    // Network, HTTP and conversion errors from Retrofit all end up here, and the
                    // view gets the error text.
                    messageViewWeakReference.get().onLoadFail(error.getMessage());
                }
            }
        });
    }

    /**
     * 清空消息
     */
    public void cleanMessage() {
        if (checkRefrence(messageViewWeakReference)) {
            messageViewWeakReference.get().onCleaning();
        }
        // The local table is cleared only after the server confirms, so a failed or rejected
        // server call leaves the stored messages untouched.
        AppServerFactory.getFactory().getMessageOperation().clearMessage(new BaseCallBack<BaseResult>() {
            @Override
            public void success(BaseResult baseResult, Response response) {
                if (checkRefrence(messageViewWeakReference)) {
                    if (baseResult.success) {
                        try {
                            DatabaseManager.getInstance().getDb().deleteAll(Message.class);
                            messageViewWeakReference.get().onClearMessageSuccess();
                        } catch (DbException e) {
                            // Reached when the server has already cleared the messages but the
                            // local delete failed, so the view sees a failure while the server
                            // side is empty.
                            messageViewWeakReference.get().onClearFail(e.getMessage());
                        }
                    } else {
                        messageViewWeakReference.get().onClearFail(baseResult.message);
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (checkRefrence(messageViewWeakReference)) {
                    messageViewWeakReference.get().onClearFail(error.getMessage());
                }
            }
        });
    }

    /**
     * 全部标记已读取
     */
    public void allMessageReaded() {
        // Unlike the other calls, this one never touches the view: it shows no progress, reports
        // no outcome, and a failure is only logged.
        AppServerFactory.getFactory().getMessageOperation().allMessageReaded(new BaseCallBack<BaseResult>() {
            @Override
            public void success(BaseResult baseResult, Response response) {
                if (baseResult.success) {
                    // A new executor is created on each call, so the database work stays off the
                    // callback thread; it is shut down at once, so its thread ends after the work.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // All stored messages are read, flagged as read in memory, and
                                // then written back in one saveOrUpdateAll call; an empty table
                                // leads to no write.
                                List<Message> messages = DatabaseManager.getInstance().getDb().findAll(Selector.from(Message.class));
                                if (ObjectUtil.checkObjectList(messages)) {
                                    Iterator<Message> iterator = messages.iterator();
                                    while (iterator.hasNext()) {
                                        Message message = iterator.next();
                                        message.isReaded = true;
                                    }
                                    DatabaseManager.getInstance().getDb().saveOrUpdateAll(messages);
                                }
                            } catch (DbException e) {
                                // A database error here is only printed; nothing is retried or
                                // reported to the view.
                                e.printStackTrace();
                            }
                        }
                    });
                    executor.shutdown();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                Logger.i(TAG, "allMessageReaded" + error.getMessage());
            }
        });
    }


    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestory() {
        // Must be called when the screen ends, since the bus registration made in the constructor
        // is undone nowhere else.
        clearRefrence(messageViewWeakReference);
        BusProvider.getInstance().unregister(this);
    }
}
