/*
 * Checks that the application's dependency graph, once installed, lets a push-message presenter
 * read back a message stored through the repository. The test signs in, installs a newly created
 * DaggerAppComponent, writes one message and waits for the write to finish. It then builds a
 * presenter on a real activity and asks for unread messages through a callback. The callback
 * stores its result in a shared reference, and the test polls that reference until a list arrives
 * before checking it.
 */
package com.cmcc.hbb.android.phone.teachers.dagger;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.cmcc.hbb.android.phone.teachers.TeacherApplication;
import com.cmcc.hbb.android.phone.teachers.TestBackend;
import com.cmcc.hbb.android.phone.teachers.base.IGetAllUnReadPushMsgView;
import com.cmcc.hbb.android.phone.teachers.base.presenter.PushMessagePresenter;
import com.cmcc.hbb.android.phone.teachers.dagger.component.DaggerAppComponent;
import com.telvavex.hbb.data.classmoment.repository.PushMessageRepoImpl;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class DaggerGraphTest {
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void theAppGraphGivesAPresenterItsRepository() throws Exception {
        backend.login();
        // Installs a new component before the presenter is built, so the presenter is created
        // against this graph rather than one left on the application.
        TeacherApplication.get(RuntimeEnvironment.getApplication()).setAppComponent(DaggerAppComponent.create());
        // Blocking on the first emission makes the write finish before the read starts, so the
        // presenter can see this single message.
        new PushMessageRepoImpl().addPushMessage("{\"service_type\":13,\"item_id\":\"n1\",\"summary_content\":\"明天开会\"}")
                .toBlocking().first();
        // setup() runs the activity through create, start and resume, giving the presenter a live
        // activity as its context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // An AtomicReference lets the callback publish its list safely if it runs on another
        // thread; null means no answer has come yet.
        final AtomicReference<List<PushMessageEntity>> unread = new AtomicReference<>();
        new PushMessagePresenter(activity, null).getAllUnReadPushMsg(new IGetAllUnReadPushMsgView() {
            @Override
            public void onSuccess(List<PushMessageEntity> messageEntities) {
                unread.set(messageEntities);
            }

            @Override
            public void onFail(Throwable e) {
                // A failed read is rethrown as an AssertionError rather than left as an empty
                // result.
                throw new AssertionError(e);
            }
        });
        // Polls until the success callback has stored a list, because the presenter answers
        // asynchronously.
        TestBackend.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return unread.get() != null;
            }
        });
        // Exactly one unread message is expected, the one written above, and its summary must
        // survive the round trip unchanged.
        assertEquals(1, unread.get().size());
        assertEquals("明天开会", unread.get().get(0).getSummary_content());
    }
}
