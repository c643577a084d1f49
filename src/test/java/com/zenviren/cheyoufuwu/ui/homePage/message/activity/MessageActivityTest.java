/*
 * Lists a logged-in user's messages from a stub backend. It checks that a refresh stores the
 * message in the local database only once. It also checks that marking all messages read hides the
 * unread mark and reaches the server. Finally it checks that clearing empties the list, the server
 * and the database. Server state is read by calling the message operation directly, and database
 * state by selecting every stored message.
 */
package com.zenviren.cheyoufuwu.ui.homePage.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.db.sqlite.Selector;
import com.zenviren.cheyoufuwu.R;
import com.zenviren.cheyoufuwu.TestSupport;
import com.zenviren.cheyoufuwu.database.DatabaseManager;
import com.zenviren.cheyoufuwu.model.imp.Message;
import com.zenviren.cheyoufuwu.network.AppServerFactory;
import com.zenviren.cheyoufuwu.network.operation.MessageOperation;
import com.zenviren.common.view.pulltorefresh.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        TestSupport.loginSeedUser();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void messagesAreListedKeptOnceMarkedReadAndCleared() throws Exception {
        ActivityController<MessageActivity> controller = Robolectric.buildActivity(MessageActivity.class).setup();
        MessageActivity activity = controller.get();
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.lv_message_list)).getRefreshableView();
        ListAdapter adapter = list.getAdapter();
        // The seeded user has one message, and it is unread.
        TestSupport.waitFor(() -> adapter.getCount() == 1);
        assertEquals(View.VISIBLE, row(list).findViewById(R.id.tv_message_unread).getVisibility());

        // A refresh stores the same message again under its server id, once and without an error.
        TestSupport.allowNextToast();
        activity.onPullDownToRefresh(null);
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // A null toast means the refresh showed no error message.
        assertNull(ShadowToast.getTextOfLatestToast());
        List<Message> stored = DatabaseManager.getInstance().getDb().findAll(Selector.from(Message.class));
        assertEquals(1, stored.size());
        // The stored row and the listed item have the same message id, so the refresh did not add
        // a second copy.
        assertEquals(((Message) adapter.getItem(0)).messageId, stored.get(0).messageId);

        MessageOperation operation = AppServerFactory.getFactory().getMessageOperation();
        activity.findViewById(R.id.top_bar_right).performClick();
        // The row updates as soon as the button is clicked, and the server side is awaited next.
        assertEquals(View.GONE, row(list).findViewById(R.id.tv_message_unread).getVisibility());
        // Polls the server's message list until its first message is marked read.
        TestSupport.waitFor(() -> operation.getMessage(0, 20).messageList.get(0).isReaded);

        activity.findViewById(R.id.bt_clean_message).performClick();
        // Clearing asks for confirmation, and tv_submit confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        TestSupport.waitFor(() -> activity.findViewById(R.id.ll_empty_layout).getVisibility() == View.VISIBLE);
        assertEquals(0, adapter.getCount());
        assertEquals(activity.getString(R.string.message_no_data), ((TextView) activity.findViewById(R.id.tv_empty_text)).getText().toString());
        // The server and the local database must both be empty as well as the list.
        assertTrue(operation.getMessage(0, 20).messageList.isEmpty());
        assertTrue(DatabaseManager.getInstance().getDb().findAll(Selector.from(Message.class)).isEmpty());
        controller.destroy();
    }

    private static View row(ListView list) {
        // Builds the row fresh from the adapter, so it reflects the item's current state rather
        // than an old view.
        return list.getAdapter().getView(0, null, list);
    }
}
